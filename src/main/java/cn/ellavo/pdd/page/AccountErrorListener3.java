/*
 * Volley error listener bound to an AccountActivity; it keeps the activity reference but ignores
 * every error it receives.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 账户页面错误监听器
 *
 */
class AccountErrorListener3 implements Response.ErrorListener {
    final AccountActivity account;

    AccountErrorListener3(AccountActivity account) {
        this.account = account;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
