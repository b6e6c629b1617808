/*
 * Runnable that downloads the page at cart.propertiesUrl with Jsoup and forces every img element
 * to full width and auto height. It stores the rewritten HTML in cart.content, then schedules
 * HtmlLoadedNotifier so the page handler receives what = 2.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

import java.io.IOException;

/**
 * 商品详情Web图文详情网页访问
 *
 */
class DetailHtmlLoader implements Runnable {
    final ClassificationGoodsCart cart;

    DetailHtmlLoader(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void run() {
        try {
            // The connection uses a 6000 ms timeout. On an IOException, content is left unchanged
            // and no notification is scheduled.
            cart.imgLoader = org.jsoup.Jsoup.connect(cart.propertiesUrl).timeout(6000).get();
            System.out.println(cart.imgLoader.toString());
            for (org.jsoup.nodes.Element item : cart.imgLoader.select("img")) {
                item.attr("width", "100%").attr("height", "auto");
            }
            cart.content = cart.imgLoader.toString();
            System.out.println(">>" + cart.content.toString() + ">>22>>>");
            BackgroundExecutor.execute(new HtmlLoadedNotifier(this));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
    }
}
