/*
 * Base for request outcomes. Subclasses implement onSuccess and onError, and the getters wrap this
 * instance in listener objects that Volley invokes and that call back into those methods.
 */
package cn.ellavo.pdd.httpdate;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public abstract class RequestCallback {
	/**
	 * Static, so one value is shared by every instance. Each getter call replaces it with a new
	 * wrapper bound to the calling instance.
	 */
	public static Response.Listener<String> successListener;
	public static Response.ErrorListener errorListener;
	public Context context;
	public RequestCallback(Context context, Response.Listener<String> success, Response.ErrorListener error) {
		this.context = context;
		RequestCallback.successListener = success;
		RequestCallback.errorListener = error;
	}

	public Response.Listener<String> getSuccessListener() {
		successListener = new SuccessListener(this);
		return successListener;
	}

	public Response.ErrorListener getErrorListener() {
		errorListener = new RequestErrorListener(this);
		return errorListener;
	}

	public abstract void onSuccess(String response);
	public abstract void onError(VolleyError error);
}
