/*
 * Volley error listener for AccountActivity whose callback body is empty, so a failed request
 * shows nothing and changes no state.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 账户中心忽略错误监听器
 */
class AccountIgnoreErrorListener implements Response.ErrorListener {
    final AccountActivity activity;

    AccountIgnoreErrorListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
