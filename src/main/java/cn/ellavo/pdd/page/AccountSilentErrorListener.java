/*
 * Volley error listener for AccountActivity with an empty callback: any failed request is dropped
 * without a message or state change.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 账户中心静默错误监听器
 */
class AccountSilentErrorListener implements Response.ErrorListener {
    final AccountActivity activity;

    AccountSilentErrorListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
