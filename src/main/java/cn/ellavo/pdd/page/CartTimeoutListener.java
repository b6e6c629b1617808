package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 请求超时监听器
class CartTimeoutListener implements Response.ErrorListener {
    final ShoppingCartActivity cartActivity;

    CartTimeoutListener(ShoppingCartActivity activity) {
        cartActivity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every request error lands here, not only timeouts. The dialog closes before the long
        // toast.
        cartActivity.mPd.dismiss();
        Toast.makeText(cartActivity, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
    }
}
