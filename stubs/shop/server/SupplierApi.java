/*
 * Part of the stand-in shop server (see ShopServer): shop management: a shop's orders and goods.
 * A user manages the shop (table suppliers) whose user_id is theirs; the shop's orders and goods
 * carry its supplier_id, and the out-of-stock bookings (table bookings) of its goods are its
 * work orders. An order is open while it is neither cancelled (order_status 2) nor returned (4).
 */
package shop.server;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class SupplierApi {
	/** Names of shipping_status "0".."2". */
	static final String[] SHIPPING = { "未发货", "已发货", "已收货" };

	SupplierApi(ShopServer server) {
		server.route("user", "total_today", this::totalToday);
		server.route("user", "supplier_order", this::orders);
		server.route("user", "supplier_good", this::goods);
	}

	/**
	 * GET uid: today's figures of the user's shop: paid_money (open orders paid), money (all open
	 * orders), order_num (all orders placed today) and wait_shipping (paid open orders, of any day,
	 * not shipped yet).
	 */
	private Object totalToday(Call call) {
		Map<String, Object> shop = call.store.find("suppliers", "user_id", call.param("uid"));
		if (call.param("uid").isEmpty() || shop == null) {
			return Call.reply("1", "您还没有店铺");
		}
		LocalDate today = LocalDate.now(DistributionApi.ZONE);
		BigDecimal paid = BigDecimal.ZERO, money = BigDecimal.ZERO;
		int count = 0, waiting = 0;
		for (Map<String, Object> order : call.store.where("orders", "supplier_id", shop.get("supplier_id"))) {
			boolean open = OrderApi.open(order);
			if (open && OrderApi.is(order, "pay_status", "2") && OrderApi.is(order, "shipping_status", "0")) {
				waiting++;
			}
			if (!LocalDate.ofInstant(Instant.ofEpochSecond(Long.parseLong((String) order.get("add_time"))), DistributionApi.ZONE).equals(today)) {
				continue;
			}
			count++;
			if (open) {
				money = money.add(DistributionApi.amount(order.get("order_amount")));
				if (OrderApi.is(order, "pay_status", "2")) {
					paid = paid.add(DistributionApi.amount(order.get("order_amount")));
				}
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("paid_money", DistributionApi.money(paid));
		data.put("money", DistributionApi.money(money));
		data.put("order_num", String.valueOf(count));
		data.put("wait_shipping", String.valueOf(waiting));
		return Call.data(data);
	}

	/**
	 * GET uid, info: the shop's orders, newest first: 1 all, 2 unconfirmed, 3 unpaid, 4 awaiting
	 * shipment, 5 shipped, 7 received, 8 cancelled or returned; 6 its goods' out-of-stock bookings.
	 * data null when there are none.
	 */
	private Object orders(Call call) {
		Map<String, Object> shop = call.store.find("suppliers", "user_id", call.param("uid"));
		List<Map<String, Object>> list = new ArrayList<>();
		if (shop != null && call.param("info").equals("6")) {
			for (Map<String, Object> booking : call.store.table("bookings")) {
				Map<String, Object> goods = call.store.find("goods", "goods_id", booking.get("goods_id"));
				if (goods == null || !shop.get("supplier_id").equals(goods.get("supplier_id"))) {
					continue;
				}
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("goods_name", goods.get("goods_name"));
				row.put("booking_time", DistributionApi.time(booking.get("booking_time")));
				row.put("link_man", booking.get("link_man"));
				row.put("goods_number", booking.get("goods_number"));
				row.put("is_dispose", OrderApi.is(booking, "is_dispose", "1") ? "已处理" : "未处理");
				row.put("goods_desc", booking.get("goods_desc"));
				row.put("tel", booking.get("tel"));
				list.add(0, row);
			}
		} else if (shop != null) {
			for (Map<String, Object> order : call.store.where("orders", "supplier_id", shop.get("supplier_id"))) {
				if (!inList(order, call.param("info"))) {
					continue;
				}
				Map<String, Object> buyer = call.store.find("users", "user_id", order.get("user_id"));
				Map<String, Object> row = new LinkedHashMap<>();
				row.put("order_id", order.get("order_id"));
				row.put("order_sn", order.get("order_sn"));
				row.put("order_status", text(new String[] { "未确认", "已确认", "已取消", "无效", "已退货" }, order.get("order_status")));
				row.put("pay_status", text(new String[] { "未付款", "付款中", "已付款" }, order.get("pay_status")));
				row.put("shipping_status", text(SHIPPING, order.get("shipping_status")));
				row.put("add_time", DistributionApi.time(order.get("add_time")));
				row.put("consignee", order.get("consignee"));
				row.put("address", order.get("address"));
				row.put("user_name", buyer == null ? "" : buyer.get("user_name"));
				row.put("total_amount", DistributionApi.money(DistributionApi.amount(order.get("goods_amount"))
						.add(DistributionApi.amount(order.get("shipping_fee")))));
				row.put("order_amount", order.get("order_amount"));
				list.add(0, row);
			}
		}
		return Call.data(list.isEmpty() ? null : list);
	}

	/**
	 * GET uid, info: the shop's goods: 1 all, 2 in stock, 3 out of stock, 4 at or below their
	 * warning stock (warn_number, 1 when unset), 5 best, 6 new, 7 on promotion, 8 with out-of-stock
	 * bookings. data null when there are none.
	 */
	private Object goods(Call call) {
		Map<String, Object> shop = call.store.find("suppliers", "user_id", call.param("uid"));
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> goods : shop == null ? List.<Map<String, Object>>of()
				: call.store.where("goods", "supplier_id", shop.get("supplier_id"))) {
			int stock = Integer.parseInt((String) goods.get("goods_number"));
			boolean shown;
			switch (call.param("info")) {
			case "1":
				shown = true;
				break;
			case "2":
				shown = stock > 0;
				break;
			case "3":
				shown = stock == 0;
				break;
			case "4":
				shown = stock <= Integer.parseInt(String.valueOf(goods.getOrDefault("warn_number", "1")));
				break;
			case "5":
				shown = OrderApi.is(goods, "is_best", "1");
				break;
			case "6":
				shown = OrderApi.is(goods, "is_new", "1");
				break;
			case "7":
				shown = !String.valueOf(goods.getOrDefault("promote_price", "")).isEmpty();
				break;
			case "8":
				shown = !call.store.where("bookings", "goods_id", goods.get("goods_id")).isEmpty();
				break;
			default:
				shown = false;
			}
			if (!shown) {
				continue;
			}
			Map<String, Object> row = new LinkedHashMap<>();
			row.put("goods_id", goods.get("goods_id"));
			row.put("goods_name", goods.get("goods_name"));
			row.put("goods_sn", goods.containsKey("goods_sn") ? goods.get("goods_sn")
					: String.format("ECS%06d", Integer.parseInt((String) goods.get("goods_id"))));
			row.put("shop_price", goods.get("shop_price"));
			row.put("goods_number", goods.get("goods_number"));
			row.put("goods_status", stock > 0 ? "在售" : "缺货");
			list.add(row);
		}
		return Call.data(list.isEmpty() ? null : list);
	}

	/** Whether the order belongs to order list info. */
	private static boolean inList(Map<String, Object> order, String info) {
		boolean open = OrderApi.open(order);
		switch (info) {
		case "1":
			return true;
		case "2":
			return OrderApi.is(order, "order_status", "0");
		case "3":
			return open && OrderApi.is(order, "pay_status", "0");
		case "4":
			return open && OrderApi.is(order, "pay_status", "2") && OrderApi.is(order, "shipping_status", "0");
		case "5":
			return open && OrderApi.is(order, "shipping_status", "1");
		case "7":
			return open && OrderApi.is(order, "shipping_status", "2");
		case "8":
			return !open;
		default:
			return false;
		}
	}

	/** The state's name: texts[code]. */
	static String text(String[] texts, Object code) {
		return texts[Integer.parseInt(String.valueOf(code))];
	}
}
