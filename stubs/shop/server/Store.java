/*
 * Part of the stand-in shop server (see ShopServer): its state, in memory. Tables of records; a
 * record is a map of strings (and lists / maps for nested parts). The seed comes from shop-data.json;
 * reset() goes back to it.
 */
package shop.server;

import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
	private Map<String, List<Map<String, Object>>> tables;

	public Store() {
		reset();
	}

	public synchronized void reset() {
		try (Reader reader = new InputStreamReader(Store.class.getResourceAsStream("shop-data.json"),
				StandardCharsets.UTF_8)) {
			tables = ShopServer.GSON.fromJson(reader,
					new TypeToken<LinkedHashMap<String, List<Map<String, Object>>>>() {}.getType());
		} catch (Exception e) {
			throw new IllegalStateException("shop-data.json", e);
		}
	}

	/** The table's records, made empty on first use. */
	public synchronized List<Map<String, Object>> table(String name) {
		return tables.computeIfAbsent(name, n -> new ArrayList<>());
	}

	/** The records whose key equals value (compared as strings). */
	public synchronized List<Map<String, Object>> where(String table, String key, Object value) {
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> row : table(table)) {
			if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
				found.add(row);
			}
		}
		return found;
	}

	/** The first record whose key equals value, or null. */
	public synchronized Map<String, Object> find(String table, String key, Object value) {
		List<Map<String, Object>> found = where(table, key, value);
		return found.isEmpty() ? null : found.get(0);
	}

	/** The user's (user_id) first record whose key equals value (compared as strings), or null. */
	public synchronized Map<String, Object> own(String table, Object userId, String key, Object value) {
		for (Map<String, Object> row : where(table, "user_id", userId)) {
			if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
				return row;
			}
		}
		return null;
	}

	/** Adds the record with key set to one more than the largest in the table; returns that id. */
	public synchronized String insert(String table, String key, Map<String, Object> row) {
		long max = 0;
		for (Map<String, Object> other : table(table)) {
			max = Math.max(max, Long.parseLong(String.valueOf(other.get(key))));
		}
		String id = String.valueOf(max + 1);
		row.put(key, id);
		table(table).add(row);
		return id;
	}
}
