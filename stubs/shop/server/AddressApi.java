/*
 * Part of the stand-in shop server (see ShopServer): delivery addresses and the regions they are in.
 * An address is complete when its village is one of its district's villages (regions of type 4).
 */
package shop.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AddressApi {

	AddressApi(ShopServer server) {
		server.route("user", "useradrlist", this::list);
		server.route("user", "useradradd", this::save);
		server.route("user", "userdeladr", this::delete);
		server.route("user", "useradr", this::defaultAddress);
		server.route("user", "village", this::villages);
	}

	/** GET uid: the user's addresses. */
	private Object list(Call call) {
		List<Map<String, Object>> data = new ArrayList<>();
		for (Map<String, Object> row : call.store.where("addresses", "user_id", call.param("uid"))) {
			data.add(shown(call.store, row));
		}
		return Call.data(data);
	}

	/** POST uid, consignee, mobile, province, city, district, villages, address, address_id, is_default. */
	private Object save(Call call) {
		String uid = call.param("uid");
		if (call.store.find("users", "user_id", uid) == null) {
			return Call.reply("1", "请先登录");
		}
		if (call.param("consignee").isEmpty() || call.param("mobile").isEmpty() || call.param("address").isEmpty()) {
			return Call.reply("1", "请填写完整的收货信息");
		}
		if (regionIn(call.store, call.param("city"), call.param("province"), "2") == null
				|| regionIn(call.store, call.param("district"), call.param("city"), "3") == null) {
			return Call.reply("1", "请选择正确的省市区");
		}
		Map<String, Object> row = call.store.own("addresses", uid, "address_id", call.param("address_id"));
		if (row == null) {
			row = new LinkedHashMap<>();
			row.put("user_id", uid);
			row.put("is_default", "0");
			call.store.insert("addresses", "address_id", row);
		}
		for (String key : new String[] { "consignee", "mobile", "province", "city", "district", "address" }) {
			row.put(key, call.param(key));
		}
		row.put("village", call.param("villages"));
		if (call.param("is_default").equals("1")) {
			for (Map<String, Object> other : call.store.where("addresses", "user_id", uid)) {
				other.put("is_default", "0");
			}
			row.put("is_default", "1");
		}
		return Call.reply("0", "");
	}

	/** POST uid, id. */
	private Object delete(Call call) {
		Map<String, Object> row = call.store.own("addresses", call.param("uid"), "address_id", call.param("id"));
		if (row == null) {
			return Call.reply("1", "地址不存在");
		}
		call.store.table("addresses").remove(row);
		return Call.reply("0", "");
	}

	/** GET uid: the default address, errcode "1" when there is none. */
	private Object defaultAddress(Call call) {
		for (Map<String, Object> row : call.store.where("addresses", "user_id", call.param("uid"))) {
			if ("1".equals(row.get("is_default"))) {
				return Call.data(shown(call.store, row));
			}
		}
		return Call.reply("1", "请先添加收货地址");
	}

	/** GET Did: the villages of the district. */
	private Object villages(Call call) {
		List<Map<String, Object>> data = new ArrayList<>();
		for (Map<String, Object> region : call.store.where("regions", "parent_id", call.param("Did"))) {
			if ("4".equals(region.get("region_type"))) {
				data.add(region);
			}
		}
		return Call.data(data);
	}

	/** The region id when it is of the type and lies in the parent region, else null. */
	private static Map<String, Object> regionIn(Store store, String id, String parentId, String type) {
		Map<String, Object> region = store.find("regions", "region_id", id);
		return region != null && type.equals(region.get("region_type")) && parentId.equals(region.get("parent_id"))
				? region : null;
	}

	/** The address with the keys the app reads: villages, villagesname, is_invalid. */
	private static Map<String, Object> shown(Store store, Map<String, Object> row) {
		Map<String, Object> out = new LinkedHashMap<>(row);
		Map<String, Object> village = regionIn(store, String.valueOf(row.get("village")), String.valueOf(row.get("district")), "4");
		out.put("villages", row.get("village"));
		out.put("villagesname", village != null ? village.get("region_name") : "请您完善地址");
		out.put("is_invalid", village != null ? "0" : "1");
		return out;
	}
}
