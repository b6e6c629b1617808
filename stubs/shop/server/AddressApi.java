/*
 * Part of the stand-in shop server (see ShopServer): delivery addresses and the regions they are in.
 */
package shop.server;

class AddressApi {

	AddressApi(ShopServer server) {
	}
}
