/*
 * Part of the stand-in shop server (see ShopServer): the home page's banner and goods lists, theme
 * pages and the coupons they hand out.
 */
package shop.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class HomeApi {

	HomeApi(ShopServer server) {
		server.route("index", "slider", this::slider);
		server.route("index", "goodslist", this::goodsList);
		server.route("index", "getgoods", this::getGoods);
		server.route("index", "get_goods", this::getGoods);
		server.route("topic", "", this::topic);
		server.route("user", "get_coupon", this::getCoupon);
	}

	/** The banner: a goods id, or the address of a theme page to which the app appends the user id. */
	Object slider(Call call) {
		List<Map<String, Object>> ads = new ArrayList<>();
		for (Map<String, Object> banner : call.store.table("banners")) {
			Map<String, Object> ad = new HashMap<>();
			ad.put("ad_img", image(call, banner.get("ad_img")));
			String topic = String.valueOf(banner.getOrDefault("topic_id", ""));
			ad.put("ad_id", topic.isEmpty() ? banner.get("goods_id")
					: call.server.baseUrl() + "index.php?m=default&c=topic&id=" + topic + "&uid=");
			ads.add(ad);
		}
		return Call.data(ads);
	}

	/** The home grids: the goods marked best (is_best) and new (is_new). */
	Object goodsList(Call call) {
		Map<String, Object> data = new HashMap<>();
		data.put("best", marked(call, "best"));
		data.put("new", marked(call, "new"));
		return Call.data(data);
	}

	/** The full list of best or new goods (t), or of one category (id or cat_id) with its sub-categories. */
	Object getGoods(Call call) {
		String category = call.param("id").isEmpty() ? call.param("cat_id") : call.param("id");
		if (category.isEmpty()) {
			return Call.data(marked(call, call.param("t")));
		}
		List<Map<String, Object>> items = new ArrayList<>();
		Set<String> cats = CatalogueApi.descendants(call.store, category);
		for (Map<String, Object> goods : call.store.table("goods")) {
			if (cats.contains(goods.get("cat_id"))) {
				items.add(item(call, goods));
			}
		}
		return Call.data(items);
	}

	private List<Map<String, Object>> marked(Call call, String type) {
		List<Map<String, Object>> items = new ArrayList<>();
		for (Map<String, Object> goods : call.store.where("goods", "is_" + type, "1")) {
			items.add(item(call, goods));
		}
		return items;
	}

	/** A goods in the lists' form: prices as the shop shows them, flags "0"/"1" for its activity icons. */
	static Map<String, Object> item(Call call, Map<String, Object> goods) {
		String id = String.valueOf(goods.get("goods_id"));
		Map<String, Object> item = new HashMap<>();
		item.put("id", id);
		item.put("name", goods.get("goods_name"));
		item.put("thumb", image(call, goods.get("goods_thumb")));
		item.put("shop_price", price(goods.get("shop_price")));
		item.put("market_price", price(goods.get("market_price")));
		String promote = String.valueOf(goods.getOrDefault("promote_price", ""));
		item.put("promote_price", promote.isEmpty() ? "" : price(promote));
		item.put("volume", goods.containsKey("volume_price") ? "1" : "0");
		item.put("favourable", "0");
		boolean packed = false;
		for (Map<String, Object> pack : call.store.table("packages")) {
			for (Object part : (List<?>) pack.get("goods")) {
				packed |= id.equals(((Map<?, ?>) part).get("goods_id"));
			}
		}
		item.put("packages", packed ? "1" : "0");
		return item;
	}

	static String price(Object amount) {
		return "¥" + amount + "元";
	}

	static String image(Call call, Object path) {
		return call.server.baseUrl().replace("/mobile/", "/images/") + path;
	}

	/**
	 * A theme page. Its links are read by the app, not followed: "goto:" and a goods id, or
	 * "goto:" + login flag ("1" when the page was asked for with a user id, else "0") + "/" + coupon id.
	 */
	Object topic(Call call) {
		Map<String, Object> topic = call.store.find("topics", "topic_id", call.param("id"));
		if (topic == null) {
			return PageApi.page("<p>活动不存在</p>");
		}
		String flag = call.param("uid").isEmpty() ? "0" : "1";
		StringBuilder html = new StringBuilder("<h3>" + topic.get("title") + "</h3>");
		for (String id : String.valueOf(topic.get("coupons")).split(",")) {
			Map<String, Object> type = call.store.find("bonus_types", "type_id", id);
			html.append("<p><a href=\"goto:").append(flag).append('/').append(id).append("\">领取")
					.append(type.get("type_name")).append("</a></p>");
		}
		for (String id : String.valueOf(topic.get("goods")).split(",")) {
			Map<String, Object> goods = call.store.find("goods", "goods_id", id);
			html.append("<p><a href=\"goto:").append(id).append("\">").append(goods.get("goods_name"))
					.append(' ').append(price(goods.get("shop_price"))).append("</a></p>");
		}
		return PageApi.page(html.toString());
	}

	/** Gives the user (uid) a coupon (table bonus) of the kind cid (table bonus_types); once per user and kind. */
	Object getCoupon(Call call) {
		String uid = call.param("uid");
		Map<String, Object> type = call.store.find("bonus_types", "type_id", call.param("cid"));
		if (call.store.find("users", "user_id", uid) == null) {
			return Call.reply("1", "请先登录");
		}
		if (type == null) {
			return Call.reply("1", "优惠券不存在");
		}
		if (call.store.own("bonus", uid, "bonus_type_id", type.get("type_id")) != null) {
			return Call.reply("1", "您已经领取过该优惠券");
		}
		Map<String, Object> bonus = new HashMap<>();
		bonus.put("bonus_type_id", type.get("type_id"));
		bonus.put("user_id", uid);
		bonus.put("used_time", "");
		bonus.put("order_id", "0");
		String id = call.store.insert("bonus", "bonus_id", bonus);
		bonus.put("bonus_sn", String.valueOf(1000000000L + Long.parseLong(id)));
		return Call.reply("0", "领取成功：" + type.get("type_name"));
	}
}
