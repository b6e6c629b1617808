/*
 * Part of the stand-in shop server (see ShopServer): checkout: shipping, payment, coupons, gifts and placing the order.
 */
package shop.server;

class CheckoutApi {

	CheckoutApi(ShopServer server) {
	}
}
