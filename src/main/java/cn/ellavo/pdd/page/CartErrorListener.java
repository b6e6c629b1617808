/*
 * Volley error listener for the goods detail page; it holds the ClassificationGoodsCart reference
 * but does nothing on error.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 商品详情页面 错误监听器
 */
class CartErrorListener implements Response.ErrorListener {
    final ClassificationGoodsCart cart;

    CartErrorListener(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
