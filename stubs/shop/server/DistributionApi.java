/*
 * Part of the stand-in shop server (see ShopServer): the affiliate's customers, team, orders, income and withdrawals.
 */
package shop.server;

class DistributionApi {

	DistributionApi(ShopServer server) {
	}
}
