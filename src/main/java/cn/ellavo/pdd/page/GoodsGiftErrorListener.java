/*
 * Volley error callback for a GoodsGiftActivity request. It ignores the failure and leaves the
 * screen and any loading indicator as they are.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GoodsGiftErrorListener implements Response.ErrorListener {
    final GoodsGiftActivity activity;

    GoodsGiftErrorListener(GoodsGiftActivity giftactivity) {
        activity = giftactivity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
