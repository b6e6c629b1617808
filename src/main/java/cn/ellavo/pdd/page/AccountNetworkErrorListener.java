/*
 * Whenever a Volley request it is registered on fails, shows a long toast with a fixed
 * network-error text, using the stored AccountActivity as context; the error's details are
 * dropped.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * AccountActivity网络错误监听器
 */
class AccountNetworkErrorListener implements Response.ErrorListener {
    /** 关联的AccountActivity实例 */
    final AccountActivity activity;
    
    AccountNetworkErrorListener(AccountActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "网络异常！", Toast.LENGTH_LONG).show();
    }
}
