/*
 * Handles a failed Volley request for AccountActivity by showing a long toast with a fixed
 * network-error text; the VolleyError itself is never read.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 账户中心错误提示监听器
 */
class AccountErrorToastListener implements Response.ErrorListener {
    final AccountActivity activity;

    AccountErrorToastListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "网络异常！", Toast.LENGTH_LONG).show();
    }
}
