/*
 * Part of the stand-in shop server (see ShopServer): sign-in, registration, SMS codes, password recovery and the user's profile.
 */
package shop.server;

class AccountApi {

	AccountApi(ShopServer server) {
	}
}
