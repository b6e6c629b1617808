/*
 * Part of the stand-in shop server (see ShopServer): home page, categories, goods and stores.
 */
package shop.server;

class CatalogueApi {

	CatalogueApi(ShopServer server) {
	}
}
