/*
 * Part of the stand-in shop server (see ShopServer): each user's cart.
 */
package shop.server;

class CartApi {

	CartApi(ShopServer server) {
	}
}
