/*
 * Volley error callback for AccountActivity requests: whatever the failure, it shows a long toast
 * reporting a network error.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 请求错误监听器
class AccountErrorListener5 implements Response.ErrorListener {
    final AccountActivity activity;

    AccountErrorListener5(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "网络异常！", Toast.LENGTH_LONG).show();
    }
}
