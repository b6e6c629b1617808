/*
 * Adapter that takes Volley's error callback and passes the error unchanged to the owning
 * callback's onError.
 */
package cn.ellavo.pdd.httpdate;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class RequestErrorListener implements Response.ErrorListener {
	final RequestCallback callback;
	RequestErrorListener(RequestCallback callback) {
		this.callback = callback;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		callback.onError(error);
	}
}
