/*
 * Part of the stand-in shop server (see ShopServer): the user's orders, returns and out-of-stock bookings.
 */
package shop.server;

class OrderApi {

	OrderApi(ShopServer server) {
	}
}
