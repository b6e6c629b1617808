/*
 * Receives failures of a GiftBag request and ignores them, leaving the screen unchanged.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class GiftBagErrorListener implements Response.ErrorListener {
    final GiftBag Owner;

    GiftBagErrorListener(GiftBag Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
