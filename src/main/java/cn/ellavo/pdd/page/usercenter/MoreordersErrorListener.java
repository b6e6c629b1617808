/*
 * Volley error handler for the order list. It shows a long toast saying the request timed out and
 * asking the user to check the network.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreordersErrorListener implements Response.ErrorListener {
    final MoreordersActivity moreordersActivity;

    MoreordersErrorListener(MoreordersActivity context) {
        moreordersActivity = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(moreordersActivity, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
    }
}
