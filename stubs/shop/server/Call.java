/*
 * Part of the stand-in shop server (see ShopServer): one request, its parameters merged from the
 * query string and the body (form fields or a JSON object).
 */
package shop.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Call {
	public final ShopServer server;
	public final Store store;
	/** Parameters as strings; a JSON array or object in the body stays as its JSON text. */
	public final Map<String, String> params = new HashMap<>();
	/** The JSON body, or null. */
	public final JsonElement json;

	Call(ShopServer server, HttpExchange exchange) throws IOException {
		this.server = server;
		this.store = server.store;
		parseForm(exchange.getRequestURI().getRawQuery());
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
		if (body.startsWith("{")) {
			json = JsonParser.parseString(body);
			json.getAsJsonObject().entrySet().forEach(e -> params.put(e.getKey(),
					e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString()));
		} else {
			json = null;
			parseForm(body);
		}
	}

	private void parseForm(String form) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
			params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	/** The parameter, or "" when it is absent. */
	public String param(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	/** {"errcode":code,"errorMessage":message} */
	public static Map<String, Object> reply(String errcode, String message) {
		Map<String, Object> reply = new HashMap<>();
		reply.put("errcode", errcode);
		reply.put("errorMessage", message);
		return reply;
	}

	/** {"errcode":"0","errorMessage":"","data":data} */
	public static Map<String, Object> data(Object data) {
		Map<String, Object> reply = reply("0", "");
		reply.put("data", data);
		return reply;
	}
}
