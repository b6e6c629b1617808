/*
 * Part of the stand-in shop server (see ShopServer): the user's orders, returns and out-of-stock bookings.
 * An order (table orders) is unpaid while pay_status is 0; it can be cancelled while it is neither
 * paid nor shipped, deleted once cancelled, and received once shipped. A goods line of a received
 * order can be returned once; the return stays pending (return_status 0) until the shop settles it.
 */
package shop.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi {

	OrderApi(ShopServer server) {
		server.route("user", "order_list_new", this::list);
		server.route("user", "order_detail", this::detail);
		server.route("user", "order_handle", this::handle);
		server.route("user", "apply_return", this::applyReturn);
		server.route("user", "order_list_return", this::returns);
		server.route("user", "add_booking", this::addBooking);
		server.route("user", "booking_list_new", this::bookings);
	}

	/** GET uid, type all | nopay | to_received: every matching order at once, data null when none. */
	private Object list(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> order : call.store.where("orders", "user_id", call.param("uid"))) {
			String type = call.param("type");
			if (type.equals("nopay") && !(is(order, "pay_status", "0") && open(order))
					|| type.equals("to_received") && !is(order, "shipping_status", "1")) {
				continue;
			}
			List<?> goods = (List<?>) order.get("goods");
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("order_id", order.get("order_id"));
			row.put("order_sn", order.get("order_sn"));
			row.put("goods_thumb", goods.isEmpty() ? "" : HomeApi.image(call, ((Map<?, ?>) goods.get(0)).get("goods_thumb")));
			row.put("order_time", DistributionApi.time(order.get("add_time")));
			row.put("order_status", status(call.store, order));
			row.put("total_fee", money(order.get("order_amount")));
			list.add(0, row);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("list", list);
		return Call.data(list.isEmpty() ? null : data);
	}

	/** GET uid, oid: the order with its goods; handler tells the app which action the order allows. */
	private Object detail(Call call) {
		Map<String, Object> order = owned(call);
		if (order == null) {
			return Call.reply("1", "订单不存在");
		}
		Map<String, Object> shown = new LinkedHashMap<>();
		shown.put("order_id", order.get("order_id"));
		shown.put("order_sn", order.get("order_sn"));
		shown.put("order_status", status(call.store, order));
		shown.put("shipping_status", SupplierApi.text(SupplierApi.SHIPPING, order.get("shipping_status")));
		shown.put("pay_status", is(order, "pay_status", "2") ? "已付款" : "未付款");
		shown.put("formated_goods_amount", money(order.get("goods_amount")));
		shown.put("bonus", order.get("bonus"));
		shown.put("discount", order.getOrDefault("discount", "0"));
		shown.put("formated_order_amount", money(order.get("order_amount")));
		shown.put("formated_add_time", DistributionApi.time(order.get("add_time")));
		shown.put("consignee", order.get("consignee"));
		shown.put("mobile", order.get("mobile"));
		shown.put("invoice_no", order.getOrDefault("invoice_no", ""));
		shown.put("shipping_name", order.get("shipping_name"));
		shown.put("how_oos", order.getOrDefault("how_oos", ""));
		shown.put("pay_name", order.get("pay_name"));
		shown.put("handler", handler(order));
		List<Map<String, Object>> goods = new ArrayList<>();
		for (Object line : (List<?>) order.get("goods")) {
			Map<?, ?> item = (Map<?, ?>) line;
			BigDecimal price = new BigDecimal((String) item.get("goods_price"));
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("goods_id", item.get("goods_id"));
			row.put("goods_name", item.get("goods_name"));
			row.put("goods_number", item.get("goods_number"));
			row.put("goods_thumb", HomeApi.image(call, item.get("goods_thumb")));
			row.put("goods_price", money(price));
			row.put("subtotal", money(price.multiply(new BigDecimal((String) item.get("goods_number")))));
			goods.add(row);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("order", shown);
		data.put("goods_list", goods);
		return Call.data(data);
	}

	/** GET uid, oid, type cancel | del | confirm. */
	private Object handle(Call call) {
		Map<String, Object> order = owned(call);
		if (order == null) {
			return Call.reply("1", "订单不存在");
		}
		switch (call.param("type")) {
		case "cancel":
			if (!open(order) || !is(order, "pay_status", "0") || !is(order, "shipping_status", "0")) {
				return Call.reply("1", "该订单不能取消");
			}
			order.put("order_status", "2");
			return Call.reply("0", "订单已取消");
		case "del":
			if (!is(order, "order_status", "2")) {
				return Call.reply("1", "只能删除已取消的订单");
			}
			call.store.table("orders").remove(order);
			return Call.reply("0", "订单已删除");
		case "confirm":
			if (!is(order, "shipping_status", "1")) {
				return Call.reply("1", "该订单不能确认收货");
			}
			order.put("shipping_status", "2");
			return Call.reply("0", "已确认收货");
		default:
			return Call.reply("1", "未知操作");
		}
	}

	/** POST (JSON) uid, oid, gid, number, content: a return request for one goods line of a received order. */
	private Object applyReturn(Call call) {
		Map<String, Object> order = owned(call);
		if (order == null) {
			return Call.reply("1", "订单不存在");
		}
		if (!handler(order).equals("5")) {
			return Call.reply("1", "该订单不能退货");
		}
		Map<?, ?> item = null;
		for (Object line : (List<?>) order.get("goods")) {
			if (call.param("gid").equals(((Map<?, ?>) line).get("goods_id"))) {
				item = (Map<?, ?>) line;
			}
		}
		if (item == null) {
			return Call.reply("1", "订单中没有该商品");
		}
		if (call.param("content").trim().isEmpty()) {
			return Call.reply("1", "请填写退货原因");
		}
		for (Map<String, Object> other : call.store.where("returns", "order_id", order.get("order_id"))) {
			if (item.get("goods_id").equals(other.get("goods_id"))) {
				return Call.reply("1", "该商品已申请退货");
			}
		}
		String number = call.param("number");
		if (!number.matches("[1-9][0-9]*") || Integer.parseInt(number) > Integer.parseInt((String) item.get("goods_number"))) {
			return Call.reply("1", "退货数量不正确");
		}
		Map<String, Object> row = new LinkedHashMap<>();
		row.put("user_id", order.get("user_id"));
		row.put("order_id", order.get("order_id"));
		row.put("goods_id", item.get("goods_id"));
		row.put("goods_name", item.get("goods_name"));
		row.put("goods_number", number);
		row.put("goods_thumb", item.get("goods_thumb"));
		row.put("return_content", call.param("content"));
		row.put("return_status", "0");
		row.put("add_time", String.valueOf(System.currentTimeMillis() / 1000));
		String id = call.store.insert("returns", "return_id", row);
		row.put("return_sn", order.get("order_sn") + "R" + id);
		return Call.reply("0", "退货申请已提交");
	}

	/** GET uid: the user's return requests, newest first; data null when none. */
	private Object returns(Call call) {
		List<Map<String, Object>> data = new ArrayList<>();
		for (Map<String, Object> back : call.store.where("returns", "user_id", call.param("uid"))) {
			Map<String, Object> row = new LinkedHashMap<>();
			for (String key : new String[] { "order_id", "goods_id", "goods_name", "goods_number", "return_content", "return_sn" }) {
				row.put(key, back.get(key));
			}
			row.put("goods_thumb", HomeApi.image(call, back.get("goods_thumb")));
			row.put("return_status", is(back, "return_status", "1") ? "退货成功" : "退货处理中");
			row.put("time", DistributionApi.time(back.get("add_time")));
			data.add(0, row);
		}
		return Call.data(data.isEmpty() ? null : data);
	}

	/** POST (JSON) uid, goods_id, num, desc, linkman, email, tel: an out-of-stock booking. */
	private Object addBooking(Call call) {
		Map<String, Object> reply = new LinkedHashMap<>();
		reply.put("data", "false");
		Map<String, Object> goods = call.store.find("goods", "goods_id", call.param("goods_id"));
		if (call.store.find("users", "user_id", call.param("uid")) == null) {
			reply.put("errorMessage", "请先登录");
		} else if (goods == null) {
			reply.put("errorMessage", "商品不存在");
		} else if (!call.param("num").matches("[1-9][0-9]*")) {
			reply.put("errorMessage", "缺货数量不正确");
		} else {
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("user_id", call.param("uid"));
			row.put("goods_id", goods.get("goods_id"));
			row.put("goods_number", call.param("num"));
			row.put("goods_desc", call.param("desc"));
			row.put("link_man", call.param("linkman"));
			row.put("email", call.param("email"));
			row.put("tel", call.param("tel"));
			row.put("booking_time", String.valueOf(System.currentTimeMillis() / 1000));
			call.store.insert("bookings", "rec_id", row);
			reply.put("data", "true");
			reply.put("errorMessage", "缺货登记成功");
		}
		return reply;
	}

	/** GET uid: the user's bookings, newest first; list null when none. */
	private Object bookings(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> booking : call.store.where("bookings", "user_id", call.param("uid"))) {
			Map<String, Object> goods = call.store.find("goods", "goods_id", booking.get("goods_id"));
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("goods_id", booking.get("goods_id"));
			row.put("goods_name", goods.get("goods_name"));
			row.put("goods_number", booking.get("goods_number"));
			row.put("goods_img", HomeApi.image(call, goods.get("goods_thumb")));
			row.put("booking_time", DistributionApi.time(booking.get("booking_time")));
			row.put("goods_desc", booking.get("goods_desc"));
			list.add(0, row);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("list", list.isEmpty() ? null : list);
		return Call.data(data);
	}

	/** The order oid of user uid, or null. */
	private static Map<String, Object> owned(Call call) {
		Map<String, Object> order = call.store.find("orders", "order_id", call.param("oid"));
		return order != null && call.param("uid").equals(order.get("user_id")) ? order : null;
	}

	/** 0 no action, 1 cancel (and pay), 2 delete, 3 confirm receipt, 4 pay, 5 received (goods may be returned). */
	private static String handler(Map<String, Object> order) {
		if (is(order, "order_status", "2")) {
			return "2";
		} else if (!open(order)) {
			return "0";
		} else if (is(order, "shipping_status", "2")) {
			return "5";
		} else if (is(order, "shipping_status", "1")) {
			return "3";
		} else if (is(order, "pay_status", "2")) {
			return "0";
		}
		return is(order, "order_status", "0") ? "1" : "4";
	}

	/** The order's state as the app shows it; a pending return of one of its goods shows as such. */
	private static String status(Store store, Map<String, Object> order) {
		for (Map<String, Object> back : store.where("returns", "order_id", order.get("order_id"))) {
			if (is(back, "return_status", "0")) {
				return "退货处理中";
			}
		}
		switch ((String) order.get("order_status")) {
		case "0":
			return "未确认";
		case "1":
			return "已确认";
		case "2":
			return "已取消";
		default:
			return "退货成功";
		}
	}

	/** Unconfirmed or confirmed: neither cancelled nor returned. */
	static boolean open(Map<String, Object> order) {
		return is(order, "order_status", "0") || is(order, "order_status", "1");
	}

	static boolean is(Map<String, Object> row, String key, String value) {
		return value.equals(row.get(key));
	}

	/** "¥85.00元" */
	private static String money(Object amount) {
		return HomeApi.price(DistributionApi.money(DistributionApi.amount(amount)));
	}
}
