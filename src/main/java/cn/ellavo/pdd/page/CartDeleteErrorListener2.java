/*
 * Error callback for the cart delete request; it ignores every error, so a failed delete shows no
 * message and the cart is not reloaded.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 购物车删除错误监听器
class CartDeleteErrorListener2 implements Response.ErrorListener {
    final CartDeleteConfirmListener2 parentListener;

    CartDeleteErrorListener2(CartDeleteConfirmListener2 listener) {
        this.parentListener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
