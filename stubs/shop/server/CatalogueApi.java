/*
 * Part of the stand-in shop server (see ShopServer): categories, goods and stores.
 */
package shop.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class CatalogueApi {

	CatalogueApi(ShopServer server) {
		server.route("category", "topcate", this::topCategories);
		server.route("category", "subcate", this::subCategories);
		server.route("category", "index_new", this::goodsList);
		server.route("category", "param", this::brands);
		server.route("goods", "goods", this::goods);
		server.route("goods", "piclist", this::pictures);
		server.route("goods", "promotion", this::promotions);
		server.route("goods", "packagegoods", this::packages);
		server.route("goods", "properties", this::properties);
		server.route("goods", "price", this::price);
		server.route("goods", "collect", this::collectState);
		server.route("goods", "addcollect", this::toggleCollect);
		server.route("goods", "related", this::related);
		server.route("store", "store_list", this::stores);
		server.route("store", "search_store", this::searchStores);
		server.route("store", "index", this::store);
		server.route("store", "index_more", this::storeCategory);
		server.route("store", "new_index", this::storeNew);
	}

	/** The top categories, in their order: [{id, name}]. */
	Object topCategories(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> cat : children(call.store, "0")) {
			list.add(map("id", cat.get("cat_id"), "name", cat.get("cat_name")));
		}
		return Call.data(list);
	}

	/** The sub-categories of cid, each with its own sub-categories as tiles. */
	Object subCategories(Call call) {
		List<Map<String, Object>> groups = new ArrayList<>();
		for (Map<String, Object> group : children(call.store, call.param("cid"))) {
			Map<String, Object> item = category(group);
			List<Map<String, Object>> tiles = new ArrayList<>();
			for (Map<String, Object> tile : children(call.store, (String) group.get("cat_id"))) {
				tiles.add(category(tile));
			}
			item.put("goodsTypeList", tiles);
			groups.add(item);
		}
		return Call.data(groups);
	}

	private static Map<String, Object> category(Map<String, Object> cat) {
		return map("goodsTypeId", cat.get("cat_id"), "goodsTypeName", cat.get("cat_name"), "goodsTypeImgUrl",
				"images/" + cat.get("cat_img"));
	}

	/**
	 * The goods of category id (with its sub-categories), or, with keywords, the goods whose name
	 * holds them; narrowed to a brand when one is given; sorted by sort (sales_volume, shop_price,
	 * else the goods' order) and order. All of them in one reply: the app pages them itself.
	 */
	Object goodsList(Call call) {
		String keywords = call.param("keywords").trim();
		String brand = call.param("brand");
		Set<String> cats = keywords.isEmpty() && !call.param("id").isEmpty()
				? descendants(call.store, call.param("id")) : null;
		List<Map<String, Object>> found = new ArrayList<>();
		for (Map<String, Object> goods : call.store.table("goods")) {
			if ((cats == null || cats.contains(goods.get("cat_id")))
					&& String.valueOf(goods.get("goods_name")).contains(keywords)
					&& (brand.isEmpty() || brand.equals("0") || brand.equals(goods.get("brand_id")))) {
				found.add(goods);
			}
		}
		Comparator<Map<String, Object>> order;
		if (call.param("sort").equals("sales_volume")) {
			order = Comparator.comparingDouble(g -> number(g.get("sales_count")));
		} else if (call.param("sort").equals("shop_price")) {
			order = Comparator.comparingDouble(CatalogueApi::price);
		} else {
			order = Comparator.comparingDouble(g -> number(g.get("goods_id")));
		}
		found.sort(call.param("order").equals("DESC") ? order.reversed() : order);
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> goods : found) {
			Map<String, Object> item = map("goods_id", goods.get("goods_id"), "goods_thumb",
					HomeApi.image(call, goods.get("goods_thumb")), "goods_img", HomeApi.image(call, goods.get("goods_img")), "name",
					goods.get("goods_name"), "shop_price", money(number(goods.get("shop_price"))), "market_price",
					money(number(goods.get("market_price"))), "promote_price", promotePrice(goods), "yh",
					money(number(goods.get("market_price")) - price(goods)), "sales_count", goods.get("sales_count"));
			Map<String, Object> badges = storeItem(call, goods);
			for (String badge : new String[] {"volume", "favourable", "packages"}) {
				item.put(badge, badges.get(badge));
			}
			list.add(item);
		}
		return Call.data(map("goodslist", list.isEmpty() ? "null" : list));
	}

	/** The brands that have goods in category cid (all goods when cid is empty). */
	Object brands(Call call) {
		Set<String> cats = call.param("cid").isEmpty() ? null : descendants(call.store, call.param("cid"));
		Set<Object> ids = new HashSet<>();
		for (Map<String, Object> goods : call.store.table("goods")) {
			if (cats == null || cats.contains(goods.get("cat_id"))) {
				ids.add(goods.get("brand_id"));
			}
		}
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> brand : call.store.table("brands")) {
			if (ids.contains(brand.get("brand_id"))) {
				list.add(map("brand_id", brand.get("brand_id"), "brand_name", brand.get("brand_name")));
			}
		}
		return Call.data(list);
	}

	/** One goods; with info=1 its description page (HTML with its pictures). */
	Object goods(Call call) {
		Map<String, Object> goods = call.store.find("goods", "goods_id", call.param("id"));
		if (goods == null) {
			return call.param("info").equals("1") ? PageApi.page("<p>商品不存在</p>") : Call.reply("1", "商品不存在");
		}
		if (call.param("info").equals("1")) {
			StringBuilder html = new StringBuilder("<h3>" + goods.get("goods_name") + "</h3>");
			for (String url : pictureUrls(call, goods)) {
				html.append("<p><img src=\"").append(url).append("\"></p>");
			}
			return PageApi.page(html.toString());
		}
		Object volume = goods.get("volume_price");
		return Call.data(map("goods_id", goods.get("goods_id"), "supplier_id", goods.get("supplier_id"), "goods_name",
				goods.get("goods_name"), "shop_price_formated", money(price(goods)), "sales_count",
				goods.get("sales_count"), "goods_number", goods.get("goods_number"), "goods_img",
				HomeApi.image(call, goods.get("goods_img")), "volume", volume == null ? "null" : volume));
	}

	/** The goods' pictures: [{img_url}]. */
	Object pictures(Call call) {
		Map<String, Object> goods = call.store.find("goods", "goods_id", call.param("id"));
		List<Map<String, Object>> list = new ArrayList<>();
		if (goods != null) {
			for (String url : pictureUrls(call, goods)) {
				list.add(map("img_url", url));
			}
		}
		return Call.data(list);
	}

	/** The gallery, or the goods' own picture when it has none. */
	private static List<String> pictureUrls(Call call, Map<String, Object> goods) {
		List<String> urls = new ArrayList<>();
		for (Map<String, Object> picture : call.store.where("goods_gallery", "goods_id", goods.get("goods_id"))) {
			urls.add(HomeApi.image(call, picture.get("img_url")));
		}
		if (urls.isEmpty()) {
			urls.add(HomeApi.image(call, goods.get("goods_img")));
		}
		return urls;
	}

	/** The promotions the goods takes part in: [{act_name}], or "null". */
	Object promotions(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> act : call.store.table("promotions")) {
			if (((List<?>) act.get("goods")).contains(call.param("id"))) {
				list.add(map("act_id", act.get("act_id"), "act_name", act.get("act_name")));
			}
		}
		return Call.data(list.isEmpty() ? "null" : list);
	}

	/** The packages that hold the goods, each with its goods and prices, or "null". */
	Object packages(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> pack : call.store.table("packages")) {
			List<Map<String, Object>> goodsList = new ArrayList<>();
			double subtotal = 0;
			boolean holds = false;
			for (Object o : (List<?>) pack.get("goods")) {
				Map<?, ?> line = (Map<?, ?>) o;
				Map<String, Object> goods = call.store.find("goods", "goods_id", line.get("goods_id"));
				holds |= line.get("goods_id").equals(call.param("id"));
				subtotal += price(goods) * number(line.get("goods_number"));
				goodsList.add(map("goods_id", goods.get("goods_id"), "goods_name", goods.get("goods_name"),
						"market_price", money(number(goods.get("market_price"))), "rank_price", money(price(goods)),
						"goods_thumb", HomeApi.image(call, goods.get("goods_thumb")), "goods_attr_str", "", "goods_number",
						line.get("goods_number")));
			}
			if (holds) {
				double packagePrice = number(pack.get("package_price"));
				list.add(map("act_id", pack.get("act_id"), "act_name", pack.get("act_name"), "goods_id",
						call.param("id"), "package_price", money(packagePrice), "subtotal", money(subtotal), "saving",
						money(subtotal - packagePrice), "goods_list", goodsList));
			}
		}
		return Call.data(list.isEmpty() ? "null" : list);
	}

	/** The goods' specs: one entry per attribute with its values. */
	Object properties(Call call) {
		Map<Object, Map<String, Object>> attrs = new LinkedHashMap<>();
		for (Map<String, Object> row : call.store.where("goods_attr", "goods_id", call.param("id"))) {
			Map<String, Object> attr = attrs.computeIfAbsent(row.get("attr_id"), id -> map("attr_id", id, "name",
					row.get("attr_name"), "attr_type", "1", "values", new ArrayList<Map<String, Object>>()));
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> values = (List<Map<String, Object>>) attr.get("values");
			values.add(map("id", row.get("goods_attr_id"), "label", row.get("attr_value"), "price",
					row.get("attr_price"), "attr_id", row.get("attr_id"), "format_price",
					money(number(row.get("attr_price")))));
		}
		return Call.data(new ArrayList<>(attrs.values()));
	}

	/** The price of number goods id with the chosen spec values (attr). */
	Object price(Call call) {
		Map<String, Object> goods = call.store.find("goods", "goods_id", call.param("id"));
		if (goods == null) {
			return Call.reply("1", "商品不存在");
		}
		double number = number(call.param("number"));
		return Call.data(map("price", money(unitPrice(call.store, goods, specs(call.param("attr")), number) * number)));
	}

	/** Whether the user keeps the goods among the favourites. */
	Object collectState(Call call) {
		return Call.data(map("collect", String.valueOf(collect(call) != null)));
	}

	/** Adds the goods to the user's favourites, or takes it out when it is there. */
	Object toggleCollect(Call call) {
		if (call.store.find("users", "user_id", call.param("uid")) == null) {
			return Call.reply("1", "请先登录");
		}
		Map<String, Object> row = collect(call);
		if (row != null) {
			call.store.table("collect_goods").remove(row);
			return Call.reply("0", "已取消收藏");
		}
		call.store.insert("collect_goods", "rec_id", map("user_id", call.param("uid"), "goods_id", call.param("id"),
				"add_time", String.valueOf(System.currentTimeMillis() / 1000)));
		return Call.reply("0", "收藏成功");
	}

	private static Map<String, Object> collect(Call call) {
		return call.store.own("collect_goods", call.param("uid"), "goods_id", call.param("id"));
	}

	/** The goods linked to the goods: [{goods_id, goods_name, goods_thumb, shop_price}], or "null". */
	Object related(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> link : call.store.where("link_goods", "goods_id", call.param("id"))) {
			Map<String, Object> goods = call.store.find("goods", "goods_id", link.get("link_goods_id"));
			list.add(map("goods_id", goods.get("goods_id"), "goods_name", goods.get("goods_name"), "goods_thumb",
					HomeApi.image(call, goods.get("goods_thumb")), "shop_price", money(price(goods))));
		}
		return Call.data(list.isEmpty() ? "null" : list);
	}

	/** All shops. */
	Object stores(Call call) {
		return Call.data(shops(call, ""));
	}

	/** The shops whose name holds info. */
	Object searchStores(Call call) {
		List<Map<String, Object>> list = shops(call, call.param("info"));
		return list.isEmpty() ? Call.reply("1", "没有找到相关店铺") : Call.data(list);
	}

	private static List<Map<String, Object>> shops(Call call, String word) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> shop : call.store.table("suppliers")) {
			if (String.valueOf(shop.get("shop_name")).contains(word)) {
				list.add(map("supplier_id", shop.get("supplier_id"), "shop_name", shop.get("shop_name"), "shop_logo",
						HomeApi.image(call, shop.get("shop_logo")), "service_phone", shop.get("service_phone")));
			}
		}
		return list;
	}

	/** A shop's page: its name, logo and phone, its best and new goods and its goods by category. */
	Object store(Call call) {
		Map<String, Object> shop = call.store.find("suppliers", "supplier_id", call.param("storeid"));
		if (shop == null) {
			return Call.reply("1", "店铺不存在");
		}
		List<Map<String, Object>> categories = new ArrayList<>();
		Map<Object, List<Map<String, Object>>> byCategory = new LinkedHashMap<>();
		List<Map<String, Object>> shopGoods = shopGoods(call);
		for (Map<String, Object> goods : shopGoods) {
			byCategory.computeIfAbsent(goods.get("cat_id"), id -> new ArrayList<>()).add(storeItem(call, goods));
		}
		for (Map.Entry<Object, List<Map<String, Object>>> entry : byCategory.entrySet()) {
			Map<String, Object> cat = call.store.find("categories", "cat_id", entry.getKey());
			categories.add(map("cid", entry.getKey(), "title", cat == null ? "" : cat.get("cat_name"), "goods",
					entry.getValue()));
		}
		return Call.data(map("shop_name", shop.get("shop_name"), "shop_logo", HomeApi.image(call, shop.get("shop_logo")),
				"service_phone", shop.get("service_phone"), "goodslist",
				map("best", flagged(call, shopGoods, "is_best"), "new", flagged(call, shopGoods, "is_new")), "categoods",
				categories));
	}

	/** The shop's goods of category cid. */
	Object storeCategory(Call call) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> goods : shopGoods(call)) {
			if (goods.get("cat_id").equals(call.param("cid"))) {
				list.add(storeItem(call, goods));
			}
		}
		return Call.data(map("goods", list.isEmpty() ? "null" : list));
	}

	/** The shop's new goods. */
	Object storeNew(Call call) {
		return Call.data(map("goodslist", map("new", flagged(call, shopGoods(call), "is_new"))));
	}

	private static List<Map<String, Object>> shopGoods(Call call) {
		return call.store.where("goods", "supplier_id", call.param("storeid"));
	}

	/** The goods whose flag is "1", in the home lists' form, or "null". */
	private static Object flagged(Call call, List<Map<String, Object>> shopGoods, String flag) {
		List<Map<String, Object>> list = new ArrayList<>();
		for (Map<String, Object> goods : shopGoods) {
			if ("1".equals(goods.get(flag))) {
				list.add(storeItem(call, goods));
			}
		}
		return list.isEmpty() ? "null" : list;
	}

	/** A goods in the home lists' form, its favourable badge telling whether a promotion takes it in. */
	private static Map<String, Object> storeItem(Call call, Map<String, Object> goods) {
		Map<String, Object> item = HomeApi.item(call, goods);
		boolean favourable = false;
		for (Map<String, Object> act : call.store.table("promotions")) {
			favourable |= ((List<?>) act.get("goods")).contains(goods.get("goods_id"));
		}
		item.put("favourable", favourable ? "1" : "0");
		return item;
	}

	/**
	 * The price of one goods bought number at a time with the spec values specIds: the volume
	 * price of the largest quantity reached, else the promotion or shop price, plus each value's
	 * extra price.
	 */
	static double unitPrice(Store store, Map<String, Object> goods, List<String> specIds, double number) {
		double unit = price(goods);
		double reached = 0;
		for (Object o : goods.containsKey("volume_price") ? (List<?>) goods.get("volume_price") : List.of()) {
			Map<?, ?> row = (Map<?, ?>) o;
			double volumeNumber = number(row.get("volume_number"));
			if (number >= volumeNumber && volumeNumber > reached) {
				reached = volumeNumber;
				unit = number(row.get("volume_price"));
			}
		}
		for (Map<String, Object> value : specValues(store, goods, specIds)) {
			unit += number(value.get("attr_price"));
		}
		return unit;
	}

	/** The goods' spec rows among specIds. */
	static List<Map<String, Object>> specValues(Store store, Map<String, Object> goods, List<String> specIds) {
		List<Map<String, Object>> values = new ArrayList<>();
		for (Map<String, Object> row : store.where("goods_attr", "goods_id", goods.get("goods_id"))) {
			if (specIds.contains(row.get("goods_attr_id"))) {
				values.add(row);
			}
		}
		return values;
	}

	/** The ids of a JSON array parameter ([] when absent). */
	static List<String> specs(String json) {
		List<String> ids = new ArrayList<>();
		if (json.startsWith("[")) {
			JsonArray array = JsonParser.parseString(json).getAsJsonArray();
			array.forEach(id -> ids.add(id.getAsString()));
		}
		return ids;
	}

	/** The price the goods sells at: the promotion price when there is one. */
	static double price(Map<String, Object> goods) {
		return promotePrice(goods).isEmpty() ? number(goods.get("shop_price")) : number(goods.get("promote_price"));
	}

	private static String promotePrice(Map<String, Object> goods) {
		String promote = String.valueOf(goods.getOrDefault("promote_price", ""));
		return promote.isEmpty() ? "" : money(number(promote));
	}

	private static List<Map<String, Object>> children(Store store, String parent) {
		List<Map<String, Object>> list = store.where("categories", "parent_id", parent);
		list.sort(Comparator.comparingDouble(c -> number(c.get("sort_order"))));
		return list;
	}

	static Set<String> descendants(Store store, String catId) {
		Set<String> ids = new HashSet<>();
		ids.add(catId);
		for (Map<String, Object> child : store.where("categories", "parent_id", catId)) {
			ids.addAll(descendants(store, (String) child.get("cat_id")));
		}
		return ids;
	}

	static String money(double amount) {
		return HomeApi.price(String.format("%.2f", amount));
	}

	static double number(Object value) {
		try {
			return Double.parseDouble(String.valueOf(value));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static Map<String, Object> map(Object... pairs) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < pairs.length; i += 2) {
			map.put((String) pairs[i], pairs[i + 1]);
		}
		return map;
	}
}
