/*
 * A second Volley error listener for the goods detail page; it keeps the ClassificationGoodsCart
 * reference and ignores every error.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 商品详情页面 错误监听器
 *
 */
class CartErrorListener2 implements Response.ErrorListener {
    final ClassificationGoodsCart cart;

    CartErrorListener2(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
