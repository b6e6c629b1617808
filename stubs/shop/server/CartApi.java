/*
 * Part of the stand-in shop server (see ShopServer): each user's cart.
 */
package shop.server;

import java.util.List;
import java.util.Map;

class CartApi {

	CartApi(ShopServer server) {
		server.route("flow", "add_to_cart", this::addToCart);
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
