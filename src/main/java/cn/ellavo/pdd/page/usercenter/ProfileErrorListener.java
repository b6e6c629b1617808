/*
 * Volley error callback for the profile request on PersonalActivity; any failure shows a fixed
 * network-timeout message as a long toast.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProfileErrorListener implements Response.ErrorListener {
	final PersonalActivity activity;

	ProfileErrorListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Toast.makeText(activity, "网络请求超时,请检查网络", Toast.LENGTH_LONG).show();
	}
}
