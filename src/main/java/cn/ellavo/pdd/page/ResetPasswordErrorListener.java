/*
 * Error callback for the password-reset request. Failures are ignored, so the screen stays open
 * with no message.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ResetPasswordErrorListener implements Response.ErrorListener {
    final ResetPasswordClickListener owner;

    ResetPasswordErrorListener(ResetPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
