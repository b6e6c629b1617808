/*
 * Part of the stand-in shop server (see ShopServer): each user's cart.
 */
package shop.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CartApi {

	CartApi(ShopServer server) {
		server.route("flow", "index", this::cart);
		server.route("flow", "update_cart", this::updateQuantity);
		server.route("flow", "drop_goods", this::drop);
		server.route("flow", "add_package_to_cart", this::addPackage);
		server.route("flow", "add_to_cart", this::addToCart);
	}

	/** The user's lines with their subtotals and the totals, or "null" for an empty cart. */
	Object cart(Call call) {
		List<Map<String, Object>> lines = call.store.where("cart", "user_id", call.param("uid"));
		if (lines.isEmpty()) {
			return Call.data("null");
		}
		List<Map<String, Object>> goodsList = new ArrayList<>();
		BigDecimal amount = BigDecimal.ZERO;
		for (Map<String, Object> line : lines) {
			BigDecimal subtotal = new BigDecimal(String.valueOf(line.get("goods_price")))
					.multiply(new BigDecimal(String.valueOf(line.get("goods_number"))));
			amount = amount.add(subtotal);
			Map<String, Object> item = new HashMap<>();
			item.put("rec_id", line.get("rec_id"));
			item.put("goods_name", line.get("goods_name"));
			item.put("market_price", HomeApi.price(line.get("market_price")));
			item.put("goods_price", HomeApi.price(line.get("goods_price")));
			item.put("goods_number", line.get("goods_number"));
			item.put("subtotal", HomeApi.price(subtotal.setScale(2)));
			item.put("goods_img", HomeApi.image(call, line.get("goods_img")));
			item.put("is_gift", line.get("is_gift"));
			goodsList.add(item);
		}
		Map<String, Object> total = new HashMap<>();
		total.put("goods_amount", amount.setScale(2).toString());
		total.put("goods_price", HomeApi.price(amount.setScale(2)));
		total.put("real_goods_count", String.valueOf(lines.size()));
		Map<String, Object> discount = new HashMap<>();
		discount.put("discount", "0.00");
		Map<String, Object> data = new HashMap<>();
		data.put("goods_list", goodsList);
		data.put("total", total);
		data.put("discount", discount);
		return Call.data(data);
	}

	private static Map<String, Object> line(Call call) {
		Map<String, Object> line = call.store.find("cart", "rec_id", call.param("recid"));
		return line != null && line.get("user_id").equals(call.param("uid")) ? line : null;
	}

	/** Sets a line's quantity: a whole number from 1 up to the goods' stock. */
	Object updateQuantity(Call call) {
		Map<String, Object> line = line(call);
		if (line == null) {
			return Call.reply("1", "购物车中没有该商品");
		}
		int number;
		try {
			number = Integer.parseInt(call.param("number"));
		} catch (NumberFormatException e) {
			return Call.reply("1", "数量不正确");
		}
		Map<String, Object> goods = call.store.find("goods", "goods_id", line.get("goods_id"));
		if (number < 1 || goods != null && number > Integer.parseInt(String.valueOf(goods.get("goods_number")))) {
			return Call.reply("1", number < 1 ? "数量不正确" : "库存不足");
		}
		line.put("goods_number", String.valueOf(number));
		return Call.reply("0", "");
	}

	Object drop(Call call) {
		Map<String, Object> line = line(call);
		if (line == null) {
			return Call.reply("1", "购物车中没有该商品");
		}
		call.store.table("cart").remove(line);
		return Call.reply("0", "");
	}

	/** Adds a gift package as one line at the package price (more of the same package raise its quantity). */
	Object addPackage(Call call) {
		String uid = call.param("uid");
		Map<String, Object> pack = call.store.find("packages", "act_id", call.param("package_id"));
		if (call.store.find("users", "user_id", uid) == null || pack == null) {
			return Call.reply("1", pack == null ? "礼包不存在" : "请先登录");
		}
		int number = Integer.parseInt(call.param("number"));
		for (Map<String, Object> line : call.store.where("cart", "user_id", uid)) {
			if (pack.get("act_id").equals(line.get("package_id"))) {
				line.put("goods_number", String.valueOf(Integer.parseInt((String) line.get("goods_number")) + number));
				return Call.reply("0", "");
			}
		}
		BigDecimal market = BigDecimal.ZERO;
		StringBuilder attr = new StringBuilder();
		String image = "";
		for (Object entry : (List<?>) pack.get("goods")) {
			Map<?, ?> part = (Map<?, ?>) entry;
			Map<String, Object> goods = call.store.find("goods", "goods_id", part.get("goods_id"));
			market = market.add(new BigDecimal(String.valueOf(goods.get("shop_price")))
					.multiply(new BigDecimal(String.valueOf(part.get("goods_number")))));
			attr.append(attr.length() == 0 ? "" : " ").append(goods.get("goods_name")).append('×')
					.append(part.get("goods_number"));
			image = image.isEmpty() ? String.valueOf(goods.get("goods_thumb")) : image;
		}
		Map<String, Object> line = new HashMap<>();
		line.put("user_id", uid);
		line.put("goods_id", "0");
		line.put("package_id", pack.get("act_id"));
		line.put("goods_name", pack.get("act_name"));
		line.put("goods_price", pack.get("package_price"));
		line.put("market_price", market.setScale(2).toString());
		line.put("goods_number", String.valueOf(number));
		line.put("goods_attr", attr.toString());
		line.put("goods_img", image);
		line.put("is_gift", "0");
		call.store.insert("cart", "rec_id", line);
		return Call.reply("0", "");
	}

	/**
	 * Puts number goods_id with the spec values spec into the user's cart: onto the line of the
	 * same goods and specs when there is one. Refused when the stock does not cover it.
	 */
	Object addToCart(Call call) {
		String uid = call.param("uid");
		if (call.store.find("users", "user_id", uid) == null) {
			return Call.reply("1", "请先登录");
		}
		Map<String, Object> goods = call.store.find("goods", "goods_id", call.param("goods_id"));
		if (goods == null) {
			return Call.reply("1", "商品不存在");
		}
		List<String> specIds = CatalogueApi.specs(call.param("spec"));
		List<Map<String, Object>> values = CatalogueApi.specValues(call.store, goods, specIds);
		StringBuilder attr = new StringBuilder();
		StringBuilder attrIds = new StringBuilder();
		for (Map<String, Object> value : values) {
			attr.append(value.get("attr_name")).append(':').append(value.get("attr_value")).append(' ');
			attrIds.append(attrIds.length() == 0 ? "" : ",").append(value.get("goods_attr_id"));
		}
		Map<String, Object> line = null;
		for (Map<String, Object> row : call.store.where("cart", "user_id", uid)) {
			if (row.get("goods_id").equals(goods.get("goods_id")) && "0".equals(row.get("is_gift"))
					&& attrIds.toString().equals(row.get("goods_attr_id"))) {
				line = row;
			}
		}
		double number = CatalogueApi.number(call.param("number"))
				+ (line == null ? 0 : CatalogueApi.number(line.get("goods_number")));
		if (number > CatalogueApi.number(goods.get("goods_number"))) {
			return Call.reply("1", "对不起，该商品库存不足");
		}
		String price = String.format("%.2f", CatalogueApi.unitPrice(call.store, goods, specIds, number));
		if (line == null) {
			call.store.insert("cart", "rec_id", CatalogueApi.map("user_id", uid, "goods_id", goods.get("goods_id"),
					"goods_name", goods.get("goods_name"), "goods_price", price, "market_price",
					goods.get("market_price"), "goods_number", String.valueOf((long) number), "goods_attr",
					attr.toString().trim(), "goods_attr_id", attrIds.toString(), "goods_img", goods.get("goods_thumb"),
					"is_gift", "0"));
		} else {
			line.put("goods_number", String.valueOf((long) number));
			line.put("goods_price", price);
		}
		return Call.data(CatalogueApi.map("sucess", "true"));
	}
}
