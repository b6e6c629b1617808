/*
 * Receives network failures of the SMS send request and does nothing, so the countdown and button
 * keep their current state.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FindPsdSmsCodeErrorListener implements Response.ErrorListener {
    final FindPsdSmsCodeClickListener Owner;

    FindPsdSmsCodeErrorListener(FindPsdSmsCodeClickListener Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
