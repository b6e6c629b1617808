/*
 * Volley error handler for message center requests. It shows a long toast saying the request timed
 * out and asking the user to check the network, whatever the failure was.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MessageCenterErrorListener implements Response.ErrorListener {
    final MessagecenterActivity messageCenterActivity;

    MessageCenterErrorListener(MessagecenterActivity context) {
        messageCenterActivity = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(messageCenterActivity, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
    }
}
