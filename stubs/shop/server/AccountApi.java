/*
 * Part of the stand-in shop server (see ShopServer): sign-in, registration, SMS codes, password recovery and the user's profile.
 */
package shop.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

class AccountApi {
	private final Random random = new Random();

	AccountApi(ShopServer server) {
		server.route("user", "login", this::login);
		server.route("sms", "send", this::sendCode);
		server.route("user", "register", this::register);
		server.route("user", "getpassword", this::checkRecoveryCode);
		server.route("user", "resetpassword", this::resetPassword);
		// the user's profile
		server.route("user", "userinfo", this::userInfo);
		server.route("user", "update_profile", this::updateProfile);
	}

	/** The user whose name or mobile number is the login text. */
	private static Map<String, Object> user(Call call, String login) {
		Map<String, Object> user = call.store.find("users", "user_name", login);
		return user != null ? user : call.store.find("users", "mobile_phone", login);
	}

	Object login(Call call) {
		Map<String, Object> user = user(call, call.param("username"));
		if (user == null || !user.get("password").equals(call.param("password"))) {
			return Call.reply("1", "用户名或密码错误");
		}
		Map<String, Object> data = new HashMap<>();
		data.put("user_id", user.get("user_id"));
		data.put("user_rank", user.getOrDefault("user_rank", "0"));
		data.put("rank_name", user.getOrDefault("rank_name", "普通"));
		data.put("num", String.valueOf(call.store.where("cart", "user_id", user.get("user_id")).size()));
		data.put("mobile_phone", user.get("mobile_phone"));
		return Call.data(data);
	}

	/**
	 * Sends (keeps) a six-digit code for the mobile number: for registration only to a number no
	 * user has, for a forgotten password only to a user's number.
	 */
	Object sendCode(Call call) {
		String mobile = call.param("mobile");
		String flag = call.param("flag");
		boolean known = call.store.find("users", "mobile_phone", mobile) != null;
		if (flag.equals("register") && known) {
			return Call.reply("1", "该手机号已注册");
		}
		if (flag.equals("forget") && !known) {
			return Call.reply("1", "该手机号未注册");
		}
		Map<String, Object> code = new HashMap<>();
		code.put("mobile", mobile);
		code.put("flag", flag);
		code.put("code", String.format("%06d", random.nextInt(1000000)));
		code.put("verified", "0");
		String sessid = call.store.insert("sms_codes", "sessid", code);
		Map<String, Object> data = new HashMap<>();
		data.put("sessid", sessid);
		return Call.data(data);
	}

	/** The code sent with sessid for this mobile number and purpose, if it is the one given. */
	private static Map<String, Object> code(Call call, String flag, String given) {
		Map<String, Object> code = call.store.find("sms_codes", "sessid", call.param("sessid"));
		if (code == null || !code.get("flag").equals(flag) || !code.get("mobile").equals(call.param("mobile"))
				|| !code.get("code").equals(given)) {
			return null;
		}
		return code;
	}

	Object register(Call call) {
		if (code(call, "register", call.param("smscode")) == null) {
			return Call.reply("1", "验证码错误");
		}
		if (call.store.find("users", "user_name", call.param("username")) != null) {
			return Call.reply("1", "该用户名已被注册");
		}
		if (call.store.find("users", "mobile_phone", call.param("mobile")) != null) {
			return Call.reply("1", "该手机号已注册");
		}
		Map<String, Object> user = new HashMap<>();
		user.put("user_name", call.param("username"));
		user.put("password", call.param("password"));
		user.put("mobile_phone", call.param("mobile"));
		user.put("email", "");
		user.put("qq", call.param("qq").equals("0") ? "" : call.param("qq"));
		user.put("company", call.param("company").equals("0") ? "" : call.param("company"));
		user.put("parent_id", call.param("inviteid"));
		call.store.insert("users", "user_id", user);
		call.store.table("sms_codes").removeIf(c -> c.get("sessid").equals(call.param("sessid")));
		return Call.reply("0", "注册成功");
	}

	/** Checks the recovery code; the user may then set a new password. */
	Object checkRecoveryCode(Call call) {
		Map<String, Object> code = code(call, "forget", call.param("mobile_code"));
		if (code == null) {
			return Call.reply("1", "验证码错误");
		}
		code.put("verified", "1");
		Map<String, Object> data = new HashMap<>();
		data.put("uid", call.store.find("users", "mobile_phone", call.param("mobile")).get("user_id"));
		data.put("mobile", call.param("mobile"));
		return Call.data(data);
	}

	/** Sets the password of uid, whose mobile number must have passed the recovery code check. */
	Object resetPassword(Call call) {
		Map<String, Object> user = call.store.find("users", "user_id", call.param("uid"));
		boolean verified = false;
		for (Map<String, Object> code : call.store.where("sms_codes", "mobile", call.param("mobile"))) {
			verified |= code.get("flag").equals("forget") && code.get("verified").equals("1");
		}
		if (user == null || !user.get("mobile_phone").equals(call.param("mobile")) || !verified) {
			return Call.reply("1", "请先验证手机号");
		}
		if (!call.param("new_password").equals(call.param("confirm_password"))) {
			return Call.reply("1", "两次输入的密码不一致");
		}
		user.put("password", call.param("new_password"));
		call.store.table("sms_codes").removeIf(c -> c.get("mobile").equals(call.param("mobile")));
		return Call.reply("0", "密码修改成功");
	}

	/**
	 * The user's profile, in the three shapes its readers take: user_name and email at the top
	 * level with status "1" (feedback form), and under data with rank_name, qq and mobile_phone.
	 */
	private Object userInfo(Call call) {
		Map<String, Object> user = call.store.find("users", "user_id", call.param("uid"));
		if (user == null) {
			return UserCenterApi.result("0", "用户不存在");
		}
		Map<String, Object> data = new LinkedHashMap<>();
		for (String key : new String[] {"user_name", "email", "qq", "mobile_phone"}) {
			data.put(key, user.get(key) == null ? "" : user.get(key));
		}
		data.put("rank_name", user.get("rank_name") == null ? "普通" : user.get("rank_name"));
		Map<String, Object> reply = UserCenterApi.result("1", "");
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
