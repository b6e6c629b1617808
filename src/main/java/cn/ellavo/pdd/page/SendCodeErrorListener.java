/*
 * Ignores a failed send-code request, so the countdown started by the click keeps the button
 * disabled until it finishes.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SendCodeErrorListener implements Response.ErrorListener {
	final SendCodeClickListener sendCodeClickListener;

	SendCodeErrorListener(SendCodeClickListener sendCodeClickListener) {
		this.sendCodeClickListener = sendCodeClickListener;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
