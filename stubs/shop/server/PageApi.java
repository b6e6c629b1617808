/*
 * Part of the stand-in shop server (see ShopServer): the web pages the app shows in its web views,
 * made from the articles of the data file.
 */
package shop.server;

import java.util.Map;

class PageApi {

	PageApi(ShopServer server) {
		server.route("article", "art_list", this::articleList);
		server.route("index", "newsinfo", this::article);
	}

	/** The articles of category id, each with its title and text. */
	Object articleList(Call call) {
		StringBuilder html = new StringBuilder();
		for (Map<String, Object> article : call.store.where("articles", "cat_id", call.param("id"))) {
			html.append(shown(article));
		}
		return page(html.length() == 0 ? "<p>暂无文章</p>" : html.toString());
	}

	/** One article, by aid. */
	Object article(Call call) {
		Map<String, Object> article = call.store.find("articles", "article_id", call.param("aid"));
		return page(article == null ? "<p>文章不存在</p>" : shown(article));
	}

	private static String shown(Map<String, Object> article) {
		return "<h3>" + article.get("title") + "</h3><p>" + article.get("content") + "</p>";
	}

	static String page(String body) {
		return "<html><head><meta charset=\"utf-8\"></head><body>" + body + "</body></html>";
	}
}
