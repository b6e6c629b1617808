/*
 * Volley error callback for AccountActivity; it ignores the error, so the activity's fields and
 * views stay as they were.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AccountPriceErrorListener implements Response.ErrorListener {
    final AccountActivity activity;

    AccountPriceErrorListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
