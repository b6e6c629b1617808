/*
 * Part of the stand-in shop server (see ShopServer): the home page's banner and goods lists, theme
 * pages and the coupons they hand out.
 */
package shop.server;

class HomeApi {

	HomeApi(ShopServer server) {
	}

	static String price(Object amount) {
		return "¥" + amount + "元";
	}

	static String image(Call call, Object path) {
		return call.server.baseUrl().replace("/mobile/", "/images/") + path;
	}
}
