package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Network failures on adding the gift package are ignored; no message or state change follows.
 */
class LogoutErrorListener implements Response.ErrorListener {
    final GiftBagAddClickListener owner;

    LogoutErrorListener(GiftBagAddClickListener giftbagaddclicklistener) {
        owner = giftbagaddclicklistener;
    }

    @Override
    public void onErrorResponse(VolleyError volleyerror) {
    }
}
