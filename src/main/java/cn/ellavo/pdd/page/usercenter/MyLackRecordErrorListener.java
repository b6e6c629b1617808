/*
 * Volley error handler for MyLack_record requests; it does nothing on failure, so the user sees no
 * message.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MyLackRecordErrorListener implements Response.ErrorListener {
    final MyLack_record myLackRecordActivity;

    MyLackRecordErrorListener(MyLack_record context) {
        myLackRecordActivity = context;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
