/*
 * Part of the stand-in shop server (see ShopServer): favourites, coupons, messages, feedback and invitations.
 */
package shop.server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class UserCenterApi {
	/** Names of the message types the feedback form sends as "0".."4". */
	static final String[] MSG_TYPES = {"留言", "投诉", "询问", "售后", "求购"};

	UserCenterApi(ShopServer server) {
		server.route("user", "collectlist", this::collectList);
		server.route("user", "coupon_new", this::couponList);
		server.route("user", "add_coupon", this::addCoupon);
		server.route("user", "delete_coupon", this::deleteCoupon);
		server.route("user", "msg_list", this::messageList);
		server.route("u", "msg_list", this::messagePage);
		server.route("user", "msg_del", this::deleteMessage);
		server.route("user", "feedback", this::feedback);
		server.route("user", "invite", this::invite);
	}

	/** The rows of one page (numbered from 1; anything else counts as 1). */
	static <T> List<T> page(List<T> rows, String page, int size) {
		int n = page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1;
		return rows.subList(Math.min(rows.size(), (n - 1) * size), Math.min(rows.size(), n * size));
	}

	static int pageCount(int rows, int size) {
		return Math.max(1, (rows + size - 1) / size);
	}

	/** Favourites (table collect_goods: rec_id, user_id, goods_id, add_time), 10 a page, newest first. */
	private Object collectList(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> rec : call.store.where("collect_goods", "user_id", call.param("uid"))) {
			Map<String, Object> goods = call.store.find("goods", "goods_id", rec.get("goods_id"));
			if (goods != null) {
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("rec_id", rec.get("rec_id"));
				row.put("goods_id", goods.get("goods_id"));
				row.put("goods_name", goods.get("goods_name"));
				row.put("goods_thumb", HomeApi.image(call, goods.get("goods_thumb")));
				row.put("shop_price", goods.get("shop_price"));
				list.add(0, row);
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("list", page(list, call.param("page"), 10));
		data.put("pageinfo", pageInfo(list.size(), 10, call.param("page")));
		return Call.data(data);
	}

	private static Map<String, Object> pageInfo(int rows, int size, String page) {
		Map<String, Object> info = new LinkedHashMap<>();
		info.put("pagecount", pageCount(rows, size));
		info.put("nowpage", page.matches("\\d+") ? Math.max(1, Integer.parseInt(page)) : 1);
		return info;
	}

	/** A user's coupon (table bonus, its kind in bonus_types) as the coupon list sends it. */
	private static Map<String, Object> coupon(Store store, Map<String, Object> bonus) {
		Map<String, Object> type = store.find("bonus_types", "type_id", bonus.get("bonus_type_id"));
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("bonus_sn", bonus.get("bonus_sn"));
		row.put("type_name", type.get("type_name"));
		row.put("type_money", type.get("type_money"));
		row.put("min_goods_amount", type.get("min_goods_amount"));
		row.put("use_enddate", type.get("use_end_date"));
		row.put("status", !"0".equals(bonus.get("order_id")) ? "已使用" : expired(type) ? "已过期" : "未使用");
		return row;
	}

	static boolean expired(Map<String, Object> type) {
		return LocalDate.parse(String.valueOf(type.get("use_end_date"))).isBefore(LocalDate.now());
	}

	private static Map<String, Object> status(String errno, String desc) {
		Map<String, Object> status = new LinkedHashMap<>();
		status.put("errno", errno);
		status.put("error_desc", desc);
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("status", status);
		return reply;
	}

	/** The user's coupons, 10 a page: the app reads at most 10 items per page. */
	private Object couponList(Call call) {
		if (call.store.find("users", "user_id", call.param("uid")) == null) {
			return status("0", "请先登录");
		}
		List<Map<String, Object>> items = new ArrayList<>();
		int unused = 0;
		for (Map<String, Object> bonus : call.store.where("bonus", "user_id", call.param("uid"))) {
			Map<String, Object> row = coupon(call.store, bonus);
			items.add(row);
			unused += "未使用".equals(row.get("status")) ? 1 : 0;
		}
		Map<String, Object> reply = status("1", "");
		reply.put("page_count", pageCount(items.size(), 10));
		reply.put("page_size", 10);
		reply.put("unused_count", unused);
		reply.put("total_count", items.size());
		reply.put("items", page(items, call.param("page"), 10));
		return reply;
	}

	static Map<String, Object> result(String status, String msg) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("status", status);
		reply.put("msg", msg);
		return reply;
	}

	/** Binds the coupon with that serial to the user: it must exist, be free and not have expired. */
	private Object addCoupon(Call call) {
		Map<String, Object> bonus = call.store.find("bonus", "bonus_sn", call.param("bonus_sn"));
		if (call.store.find("users", "user_id", call.param("uid")) == null) {
			return result("0", "请先登录");
		} else if (call.param("bonus_sn").isEmpty() || bonus == null) {
			return result("0", "红包序列号不存在");
		} else if (!"0".equals(bonus.get("user_id"))) {
			return result("0", "该红包已被添加");
		} else if (expired(call.store.find("bonus_types", "type_id", bonus.get("bonus_type_id")))) {
			return result("0", "该红包已过期");
		}
		bonus.put("user_id", call.param("uid"));
		Map<String, Object> items = new HashMap<>();
		items.put("msg", "红包添加成功");
		Map<String, Object> reply = result("1", "");
		reply.put("items", items);
		return reply;
	}

	/** Removes the user's row of the table whose key has that value; false when the user has none. */
	private static boolean removeOwn(Call call, String table, String key, String value) {
		Map<String, Object> row = call.store.own(table, call.param("uid"), key, value);
		return row != null && call.store.table(table).remove(row);
	}

	/** Removes one of the user's coupons. */
	private Object deleteCoupon(Call call) {
		return removeOwn(call, "bonus", "bonus_sn", call.param("bonus_sn")) ? result("1", "删除成功") : result("0", "该红包不存在");
	}

	/** The user's messages (table messages, filled by the feedback form) with the shop's replies, 5 a page. */
	private Object messageList(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> msg : call.store.where("messages", "user_id", call.param("uid"))) {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("msg_id", msg.get("msg_id"));
			row.put("msg_title", msg.get("msg_title"));
			row.put("msg_type", msgType(msg));
			row.put("msg_content", msg.get("msg_content"));
			row.put("msg_time", DistributionApi.time(msg.get("msg_time")));
			row.put("re_user_name", msg.get("re_user_name"));
			row.put("re_msg_content", msg.get("re_msg_content"));
			list.add(0, row);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("msglist", page(list, call.param("page"), 5));
		data.put("pageinfo", pageInfo(list.size(), 5, call.param("page")));
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("data", data);
		return reply;
	}

	/** The message centre as a web page: the user's messages, newest first, each with the shop's reply. */
	private Object messagePage(Call call) {
		StringBuilder html = new StringBuilder();
		for (Map<String, Object> msg : call.store.where("messages", "user_id", call.param("uid"))) {
			String reply = String.valueOf(msg.get("re_msg_content"));
			html.insert(0, "<h3>[" + msgType(msg) + "] "
					+ msg.get("msg_title") + "</h3><p>" + msg.get("msg_content") + "</p>"
					+ (reply.isEmpty() ? "" : "<p>" + msg.get("re_user_name") + "回复：" + reply + "</p>"));
		}
		return PageApi.page(html.length() == 0 ? "<p>暂无消息</p>" : html.toString());
	}

	private static String msgType(Map<String, Object> msg) {
		return MSG_TYPES[Integer.parseInt(String.valueOf(msg.get("msg_type")))];
	}

	/** Deletes one of the user's messages. */
	private Object deleteMessage(Call call) {
		if (!removeOwn(call, "messages", "msg_id", call.param("id"))) {
			return status("0", "该消息不存在");
		}
		Map<String, Object> reply = status("1", "");
		reply.put("msg", "删除成功");
		return reply;
	}

	/** Stores the user's message; it then shows in msg_list. */
	private Object feedback(Call call) {
		Map<String, Object> status = new LinkedHashMap<>();
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("status", status);
		String type = call.param("type");
		if (call.store.find("users", "user_id", call.param("uid")) == null) {
			status.put("succeed", "0");
			status.put("error_desc", "请先登录");
		} else if (call.param("title").isEmpty() || call.param("content").isEmpty() || !type.matches("[0-4]")) {
			status.put("succeed", "0");
			status.put("error_desc", "请填写留言类型、主题和内容");
		} else {
			Map<String, Object> msg = new LinkedHashMap<>();
			msg.put("user_id", call.param("uid"));
			msg.put("user_name", call.param("user_name"));
			msg.put("user_email", call.param("email"));
			msg.put("msg_type", type);
			msg.put("msg_title", call.param("title"));
			msg.put("msg_content", call.param("content"));
			msg.put("msg_time", String.valueOf(System.currentTimeMillis() / 1000));
			msg.put("order_id", call.param("orderid"));
			msg.put("re_user_name", "");
			msg.put("re_msg_content", "");
			call.store.insert("messages", "msg_id", msg);
			status.put("succeed", "1");
			status.put("error_desc", "留言提交成功，感谢您的反馈");
		}
		return reply;
	}

	/** The address of the user's invitation QR image. */
	private Object invite(Call call) {
		if (call.store.find("users", "user_id", call.param("uid")) == null) {
			return Call.reply("1", "用户不存在");
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("qrcode", HomeApi.image(call, "qrcode/invite_" + call.param("uid") + ".png"));
		return Call.data(data);
	}
}
