/*
 * Adapter for Volley's untyped success callback. It casts the response to String, then forwards it
 * to the callback's onSuccess.
 */
package cn.ellavo.pdd.httpdate;

import com.android.volley.Response;

class SuccessListener implements Response.Listener {
	final RequestCallback callback;
	SuccessListener(RequestCallback callback) {
		this.callback = callback;
	}
	@Override
	public void onResponse(Object response) {
		deliverSuccess((String)response);
	}
	public void deliverSuccess(String response) {
		callback.onSuccess(response);
	}
}
