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

    /**
     * Stores the processed page text in promoteUrl, then signals the handler with what 2. On I/O
     * or initializer errors these are only logged and no message is sent.
     */
    @Override
    public void run() {
        try {
            cart.bitmapCache = org.b.b_2.b(cart.propertiesUrl).a(6000).a();
            System.out.println(cart.bitmapCache.toString());
            for (org.b.c.g item : cart.bitmapCache.p("img")) {
                item.a("width", "100%").a("height", "auto");
            }
            cart.promoteUrl = cart.bitmapCache.toString();
            System.out.println(">>" + cart.promoteUrl.toString() + ">>22>>>");
            BackgroundExecutor.execute(new HtmlLoadedNotifier(this));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ExceptionInInitializerError e) {
            e.printStackTrace();
        }
    }
}
