/*
 * Handles any failed Volley request for TobeharvestedActivity by showing a long toast saying the
 * network request timed out, whatever the actual error was.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TobeharvestedErrorListener implements Response.ErrorListener {
	final TobeharvestedActivity activity;
	TobeharvestedErrorListener(TobeharvestedActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity,
				"网络请求超时，请检查网络", Toast.LENGTH_LONG)
				.show();
	}

}
