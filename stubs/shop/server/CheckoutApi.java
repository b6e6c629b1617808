/*
 * Part of the stand-in shop server (see ShopServer): checkout: shipping, payment, coupons, gifts and placing the order.
 * Shipping and payment methods are the tables shipping / payment; the choice a user makes at checkout is kept in
 * flow_choices until the order is placed. A favourable activity (table favourable) offers its gifts once the cart's
 * goods (gift lines left out) reach min_amount; a gift taken goes into the cart as a line whose is_gift is the
 * activity's id. Coupons are the user centre's bonus / bonus_types.
 */
package shop.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Registers six "flow" routes in its constructor, and each handler answers from the shared Store.
 * The handlers list the methods, keep a shipping or payment choice in flow_choices and answer
 * totals, list usable coupons, list the activities the cart reaches, add gifts as cart lines, and
 * place the order. goodsAmount feeds all of them: coupon minimums and activity thresholds use the
 * cart without gift lines, while shown and ordered totals include gifts. done checks the cart,
 * that the address belongs to the user, shipping, cash-on-delivery support and the coupon, in that
 * order. It then inserts the order and builds order_sn from the GMT+8 day plus the five-digit
 * padded id. Last, it marks the coupon with the order and clears the user's cart and choices.
 * order_amount is goods plus shipping fee minus coupon, floored at zero.
 */
class CheckoutApi {

	CheckoutApi(ShopServer server) {
		server.route("flow", "payandship", this::methods);
		server.route("flow", "change_status", this::changeStatus);
		server.route("flow", "usersetflow", this::coupons);
		server.route("flow", "label_favourable", this::activities);
		server.route("flow", "add_favourable", this::addGifts);
		server.route("flow", "done", this::done);
	}

	private static BigDecimal money(Object amount) {
		return new BigDecimal(String.valueOf(amount)).setScale(2);
	}

	/** The sum of the user's cart lines; with gifts false, the gift lines are left out. */
	private static BigDecimal goodsAmount(Store store, String uid, boolean gifts) {
		BigDecimal amount = BigDecimal.ZERO.setScale(2);
		for (Map<String, Object> line : store.where("cart", "user_id", uid)) {
			if (gifts || "0".equals(line.get("is_gift"))) {
				amount = amount.add(money(line.get("goods_price")).multiply(new BigDecimal(String.valueOf(line.get("goods_number")))));
			}
		}
		return amount;
	}

	/** GET uid: every shipping method and every payment method. */
	private Object methods(Call call) {
		List<Map<String, Object>> shipping = new ArrayList<>();
		for (Map<String, Object> row : call.store.table("shipping")) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("shipping_id", row.get("shipping_id"));
			item.put("shipping_name", row.get("shipping_name"));
			item.put("support_cod", "1".equals(row.get("support_cod")) ? "支持货到付款" : "不支持货到付款");
			shipping.add(item);
		}
		List<Map<String, Object>> payment = new ArrayList<>();
		for (Map<String, Object> row : call.store.table("payment")) {
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("pay_id", row.get("pay_id"));
			item.put("pay_name", row.get("pay_name"));
			payment.add(item);
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("shipping", shipping);
		data.put("payment", payment);
		return Call.data(data);
	}

	/** GET t=shipping&sid or t=payment&pid, uid, aid: keeps the choice and answers the order's totals with it. */
	private Object changeStatus(Call call) {
		String uid = call.param("uid");
		boolean shipping = call.param("t").equals("shipping");
		String table = shipping ? "shipping" : "payment", key = shipping ? "shipping_id" : "pay_id";
		String id = call.param(shipping ? "sid" : "pid");
		if (call.store.find("users", "user_id", uid) == null || !shipping && !call.param("t").equals("payment")
				|| call.store.find(table, key, id) == null) {
			return Call.reply("1", shipping ? "请选择配送方式" : "请选择支付方式");
		}
		Map<String, Object> choice = call.store.find("flow_choices", "user_id", uid);
		if (choice == null) {
			choice = new LinkedHashMap<>();
			choice.put("user_id", uid);
			choice.put("shipping_id", "");
			choice.put("pay_id", "");
			call.store.table("flow_choices").add(choice);
		}
		choice.put(key, id);
		Map<String, Object> chosen = call.store.find("shipping", "shipping_id", choice.get("shipping_id"));
		BigDecimal goods = goodsAmount(call.store, uid, true);
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("amount", goods.add(chosen == null ? BigDecimal.ZERO : money(chosen.get("fee"))).toString());
		data.put("discount", "null");
		data.put("goods_price_formated", HomeApi.price(goods));
		data.put("dingjin", "0");
		data.put("dingjin_formated", HomeApi.price("0.00"));
		return Call.data(data);
	}

	/** A coupon of the user that is unused, not expired and whose minimum the amount reaches; else null. */
	private static Map<String, Object> usable(Store store, Map<String, Object> bonus, String uid, BigDecimal amount) {
		Map<String, Object> type = store.find("bonus_types", "type_id", bonus.get("bonus_type_id"));
		return uid.equals(bonus.get("user_id")) && "0".equals(bonus.get("order_id")) && !UserCenterApi.expired(type)
				&& amount.compareTo(money(type.get("min_goods_amount"))) >= 0 ? type : null;
	}

	/** GET uid, t=bonus: the coupons the user may use on the cart. */
	private Object coupons(Call call) {
		String uid = call.param("uid");
		if (!call.param("t").equals("bonus") || call.store.find("users", "user_id", uid) == null) {
			return Call.reply("1", "请先登录");
		}
		BigDecimal amount = goodsAmount(call.store, uid, false);
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> bonus : call.store.where("bonus", "user_id", uid)) {
			Map<String, Object> type = usable(call.store, bonus, uid, amount);
			if (type != null) {
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("bonus_id", bonus.get("bonus_id"));
				item.put("type_name", type.get("type_name"));
				item.put("type_money", type.get("type_money"));
				item.put("bonus_money_formated", HomeApi.price(type.get("type_money")));
				list.add(item);
			}
		}
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("allow", "1");
		data.put("bonus_list", list);
		return Call.data(data);
	}

	/** The activities whose minimum the user's cart (without gifts) reaches. */
	private static List<Map<String, Object>> reached(Store store, String uid) {
		BigDecimal amount = goodsAmount(store, uid, false);
		List<Map<String, Object>> acts = new ArrayList<>();
		for (Map<String, Object> act : store.table("favourable")) {
			if (amount.signum() > 0 && amount.compareTo(money(act.get("min_amount"))) >= 0) {
				acts.add(act);
			}
		}
		return acts;
	}

	/** GET uid: the activities the cart reaches with their gifts; errcode "1" when there is none. */
	private Object activities(Call call) {
		List<Map<String, Object>> data = new ArrayList<>();
		for (Map<String, Object> act : reached(call.store, call.param("uid"))) {
			List<Map<String, Object>> gifts = new ArrayList<>();
			for (Object entry : (List<?>) act.get("gift")) {
				Map<?, ?> gift = (Map<?, ?>) entry;
				Map<String, Object> item = new LinkedHashMap<>();
				item.put("id", gift.get("goods_id"));
				item.put("name", call.store.find("goods", "goods_id", gift.get("goods_id")).get("goods_name"));
				item.put("num", gift.get("num"));
				item.put("formated_price", HomeApi.price(gift.get("price")));
				gifts.add(item);
			}
			Map<String, Object> item = new LinkedHashMap<>();
			item.put("act_id", act.get("act_id"));
			item.put("act_name", act.get("act_name"));
			item.put("act_type_ext", act.get("act_type_ext"));
			item.put("gift", gifts);
			data.add(item);
		}
		return data.isEmpty() ? Call.reply("1", "暂无优惠活动") : Call.data(data);
	}

	/** POST uid, act_id, gift "id|num,...": puts the chosen gifts into the cart, within the activity's limit. */
	private Object addGifts(Call call) {
		String uid = call.param("uid"), actId = call.param("act_id");
		Map<String, Object> act = null;
		for (Map<String, Object> reached : reached(call.store, uid)) {
			act = actId.equals(reached.get("act_id")) ? reached : act;
		}
		if (act == null) {
			return Call.reply("1", "您的购物车不满足该活动的条件");
		}
		if (call.param("gift").isEmpty()) {
			return Call.reply("1", "请选择赠品");
		}
		List<String> taken = new ArrayList<>();
		for (Map<String, Object> line : call.store.where("cart", "user_id", uid)) {
			if (actId.equals(line.get("is_gift"))) {
				taken.add(String.valueOf(line.get("goods_id")));
			}
		}
		List<Map<?, ?>> chosen = new ArrayList<>();
		for (String pick : call.param("gift").split(",")) {
			String goodsId = pick.split("\\|")[0];
			Map<?, ?> gift = null;
			for (Object entry : (List<?>) act.get("gift")) {
				gift = goodsId.equals(((Map<?, ?>) entry).get("goods_id")) ? (Map<?, ?>) entry : gift;
			}
			if (gift == null || taken.contains(goodsId)) {
				return Call.reply("1", gift == null ? "该赠品不属于此活动" : "该赠品已在购物车中");
			}
			taken.add(goodsId);
			chosen.add(gift);
		}
		int limit = Integer.parseInt(String.valueOf(act.get("act_type_ext")));
		if (limit > 0 && taken.size() > limit) {
			return Call.reply("1", "抱歉，您最多只能选择" + limit + "个赠品");
		}
		for (Map<?, ?> gift : chosen) {
			Map<String, Object> goods = call.store.find("goods", "goods_id", gift.get("goods_id"));
			Map<String, Object> line = new LinkedHashMap<>();
			line.put("user_id", uid);
			line.put("goods_id", gift.get("goods_id"));
			line.put("goods_name", goods.get("goods_name"));
			line.put("goods_price", gift.get("price"));
			line.put("market_price", goods.get("market_price"));
			line.put("goods_number", gift.get("num"));
			line.put("goods_attr", "");
			line.put("goods_img", goods.get("goods_thumb"));
			line.put("is_gift", actId);
			call.store.insert("cart", "rec_id", line);
		}
		return Call.reply("0", "");
	}

	/** POST uid, address_id, shipping, payment, bonus_id, postscript: makes the order of the cart and empties it. */
	private Object done(Call call) {
		String uid = call.param("uid");
		List<Map<String, Object>> lines = call.store.where("cart", "user_id", uid);
		Map<String, Object> address = call.store.find("addresses", "address_id", call.param("address_id"));
		Map<String, Object> shipping = call.store.find("shipping", "shipping_id", call.param("shipping"));
		Map<String, Object> payment = call.store.find("payment", "pay_id", call.param("payment"));
		if (lines.isEmpty()) {
			return Call.reply("1", "您的购物车中没有商品");
		} else if (address == null || !uid.equals(address.get("user_id"))) {
			return Call.reply("1", "请选择收货地址");
		} else if (shipping == null || payment == null) {
			return Call.reply("1", shipping == null ? "请选择配送方式" : "请选择支付方式");
		} else if ("6".equals(payment.get("pay_id")) && !"1".equals(shipping.get("support_cod"))) {
			return Call.reply("1", "该配送方式不支持货到付款");
		}
		BigDecimal goodsAmount = goodsAmount(call.store, uid, true), bonusMoney = BigDecimal.ZERO.setScale(2);
		Map<String, Object> bonus = null;
		if (!call.param("bonus_id").isEmpty() && !call.param("bonus_id").equals("0")) {
			bonus = call.store.find("bonus", "bonus_id", call.param("bonus_id"));
			Map<String, Object> type = bonus == null ? null : usable(call.store, bonus, uid, goodsAmount(call.store, uid, false));
			if (type == null) {
				return Call.reply("1", "该优惠券不能使用");
			}
			bonusMoney = money(type.get("type_money"));
		}
		List<Map<String, Object>> goods = new ArrayList<>();
		for (Map<String, Object> line : lines) {
			Map<String, Object> item = new LinkedHashMap<>();
			Map<String, Object> stored = call.store.find("goods", "goods_id", line.get("goods_id"));
			item.put("goods_id", line.get("goods_id"));
			item.put("goods_name", line.get("goods_name"));
			item.put("goods_number", line.get("goods_number"));
			item.put("goods_price", line.get("goods_price"));
			item.put("goods_attr", line.get("goods_attr"));
			item.put("goods_thumb", stored == null ? line.get("goods_img") : stored.get("goods_thumb"));
			goods.add(item);
		}
		Map<String, Object> first = call.store.find("goods", "goods_id", lines.get(0).get("goods_id"));
		BigDecimal fee = money(shipping.get("fee"));
		long now = System.currentTimeMillis() / 1000;
		Map<String, Object> order = new LinkedHashMap<>();
		order.put("user_id", uid);
		order.put("supplier_id", first == null ? "0" : first.get("supplier_id"));
		order.put("order_status", "0");
		order.put("shipping_status", "0");
		order.put("pay_status", "0");
		order.put("consignee", address.get("consignee"));
		order.put("mobile", address.get("mobile"));
		order.put("address", address.get("address"));
		order.put("shipping_id", shipping.get("shipping_id"));
		order.put("shipping_name", shipping.get("shipping_name"));
		order.put("pay_id", payment.get("pay_id"));
		order.put("pay_name", payment.get("pay_name"));
		order.put("goods_amount", goodsAmount.toString());
		order.put("shipping_fee", fee.toString());
		order.put("bonus", bonusMoney.toString());
		order.put("discount", "0");
		order.put("order_amount", goodsAmount.add(fee).subtract(bonusMoney).max(BigDecimal.ZERO).toString());
		order.put("add_time", String.valueOf(now));
		order.put("postscript", call.param("postscript"));
		order.put("goods", goods);
		String orderId = call.store.insert("orders", "order_id", order);
		SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
		day.setTimeZone(TimeZone.getTimeZone("GMT+8"));
		order.put("order_sn", day.format(new Date(now * 1000)) + String.format("%05d", Integer.parseInt(orderId)));
		if (bonus != null) {
			bonus.put("used_time", String.valueOf(now));
			bonus.put("order_id", orderId);
		}
		call.store.table("cart").removeAll(lines);
		call.store.table("flow_choices").removeAll(call.store.where("flow_choices", "user_id", uid));
		Map<String, Object> split = new LinkedHashMap<>();
		split.put("order_id", orderId);
		split.put("order_sn", order.get("order_sn"));
		split.put("order_amount", order.get("order_amount"));
		Map<String, Object> shown = new LinkedHashMap<>(split);
		shown.put("shipping_name", order.get("shipping_name"));
		shown.put("pay_name", order.get("pay_name"));
		shown.put("split_order", List.of(split));
		Map<String, Object> data = new LinkedHashMap<>();
		data.put("order", shown);
		return Call.data(data);
	}
}
