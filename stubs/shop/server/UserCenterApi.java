/*
 * Part of the stand-in shop server (see ShopServer): favourites, coupons, messages, feedback and invitations.
 */
package shop.server;

class UserCenterApi {

	UserCenterApi(ShopServer server) {
	}
}
