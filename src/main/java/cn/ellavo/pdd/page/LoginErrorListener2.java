/*
 * Error callback for the request sent by RegisterClickListener. It ignores failures, so the user
 * sees no message.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener2 implements Response.ErrorListener {
    final RegisterClickListener owner;

    LoginErrorListener2(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
