/*
 * Part of the stand-in shop server (see ShopServer): the home page's banner and goods lists, theme
 * pages and the coupons they hand out.
 */
package shop.server;

class HomeApi {

	HomeApi(ShopServer server) {
	}
}
