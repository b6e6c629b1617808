/*
 * Volley error listener for UserCenterActivity with an empty callback, so a failed request shows
 * nothing and changes no state.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * UserCenterActivity网络错误监听器
 */
class UserCenterErrorListener implements Response.ErrorListener {
    /** 关联的UserCenterActivity实例 */
    final UserCenterActivity activity;
    
    UserCenterErrorListener(UserCenterActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
