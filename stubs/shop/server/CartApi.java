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
		server.route("flow", "drop_goods", this::drop);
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

	Object drop(Call call) {
		Map<String, Object> line = line(call);
		if (line == null) {
			return Call.reply("1", "购物车中没有该商品");
		}
		call.store.table("cart").remove(line);
		return Call.reply("0", "");
	}
}
