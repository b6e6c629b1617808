/*
 * Queues Volley string requests, GET or form-encoded POST, on the application-wide queue. Each
 * call first cancels any queued request with the same tag, so only the newest request per tag
 * delivers a result. The callback supplies wrapper listeners that forward results to its onSuccess
 * and onError.
 */
package cn.ellavo.pdd.httpdate;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

public class HttpRequests {
	public static Context context;
	/**
	 * Holds the request most recently queued by either method; every call overwrites it.
	 */
	public static StringRequest lastRequest;

	public static void enqueueRequest(Context context, String url, String tag, RequestCallback callback) {
		Myapplication.getRequestQueue().cancelAll(tag);
		lastRequest = new StringRequest(Request.Method.GET, url,
				callback.getSuccessListener(),
				callback.getErrorListener());

		lastRequest.setTag(tag);
		Myapplication.getRequestQueue().add(lastRequest);
	}
	public static void enqueuePostRequest(Context context, String url, String tag, Map<String, String> params, RequestCallback callback) {
		Myapplication.getRequestQueue().cancelAll(tag);
		lastRequest = new PostStringRequest(Request.Method.POST, url,
				callback.getSuccessListener(),
				callback.getErrorListener(),params);

		lastRequest.setTag(tag);
		Myapplication.getRequestQueue().add(lastRequest);
	}

}
