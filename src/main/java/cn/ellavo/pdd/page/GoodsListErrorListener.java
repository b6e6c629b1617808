/*
 * Volley error listener for the goods list page; it keeps the Classificationgoods reference but
 * ignores every error.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 商品列表错误监听
 */
class GoodsListErrorListener implements Response.ErrorListener {
    final Classificationgoods goods;

    GoodsListErrorListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
