/*
 * Part of the stand-in shop server (see ShopServer): sign-in, registration, SMS codes, password recovery and the user's profile.
 */
package shop.server;

import java.util.LinkedHashMap;
import java.util.Map;

class AccountApi {

	AccountApi(ShopServer server) {
		// the user's profile
		server.route("user", "userinfo", this::userInfo);
		server.route("user", "update_profile", this::updateProfile);
	}

	/**
	 * The user's profile, in the three shapes its readers take: user_name and email at the top
	 * level with status "1" (feedback form), and under data with rank_name, qq and mobile_phone.
	 */
	private Object userInfo(Call call) {
		Map<String, Object> user = call.store.find("users", "user_id", call.param("uid"));
		Map<String, Object> reply = new LinkedHashMap<>();
		if (user == null) {
			reply.put("status", "0");
			reply.put("msg", "用户不存在");
			return reply;
		}
		Map<String, Object> data = new LinkedHashMap<>();
		for (String key : new String[] {"user_name", "email", "qq", "mobile_phone"}) {
			data.put(key, user.get(key) == null ? "" : user.get(key));
		}
		data.put("rank_name", user.get("rank_name") == null ? "普通" : user.get("rank_name"));
		reply.put("status", "1");
		reply.put("msg", "");
		reply.put("user_name", data.get("user_name"));
		reply.put("email", data.get("email"));
		reply.put("data", data);
		return reply;
	}

	/** Stores the user's email, QQ and mobile phone. */
	private Object updateProfile(Call call) {
		Map<String, Object> user = call.store.find("users", "user_id", call.param("uid"));
		if (user == null) {
			return Call.reply("1", "用户不存在");
		} else if (!call.param("email").matches("[^@\\s]+@[^@\\s]+")) {
			return Call.reply("1", "邮箱格式不正确");
		} else if (!call.param("qq").matches("\\d+")) {
			return Call.reply("1", "QQ号码格式不正确");
		} else if (!call.param("mobile_phone").matches("1\\d{10}")) {
			return Call.reply("1", "手机号码格式不正确");
		}
		user.put("email", call.param("email"));
		user.put("qq", call.param("qq"));
		user.put("mobile_phone", call.param("mobile_phone"));
		return Call.reply("0", "资料修改成功");
	}
}
