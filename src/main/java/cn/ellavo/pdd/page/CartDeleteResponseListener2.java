/*
 * Success callback for the cart delete request: it ignores the response body and reloads the cart
 * through the activity, reached via the confirm and click listeners.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONObject;

// 购物车删除响应监听器
class CartDeleteResponseListener2 implements Response.Listener {
    final CartDeleteConfirmListener2 parentListener;

    CartDeleteResponseListener2(CartDeleteConfirmListener2 listener) {
        this.parentListener = listener;
    }

    @Override
    public void onResponse(Object response) {
        handleDeleteResponse((JSONObject) response);
    }

    public void handleDeleteResponse(JSONObject jsonObject) {
        parentListener.parentListener.adapter.activity.loadCart();
    }
}
