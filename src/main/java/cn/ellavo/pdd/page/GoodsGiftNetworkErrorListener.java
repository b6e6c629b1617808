/*
 * Handles a failed gift request by hiding the shared loading indicator and showing a long toast
 * with a fixed network-error message.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GoodsGiftNetworkErrorListener implements Response.ErrorListener {
    final GoodsGiftActivity activity;

    GoodsGiftNetworkErrorListener(GoodsGiftActivity giftactivity) {
        activity = giftactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
        BaseActivity.hideLoading();
        Toast.makeText(activity, "网络异常！", Toast.LENGTH_LONG).show();
    }
}
