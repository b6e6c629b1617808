/*
 * Part of the stand-in shop server (see ShopServer): shop management: a shop's orders and goods.
 */
package shop.server;

class SupplierApi {

	SupplierApi(ShopServer server) {
	}
}
