/*
 * Volley error callback for the profile save on PersonalActivity; any failure shows a fixed
 * network-timeout message as a long toast.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SaveProfileErrorListener implements Response.ErrorListener {
	final PersonalActivity activity;

	SaveProfileErrorListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Toast.makeText(activity, "网络请求超时", Toast.LENGTH_LONG).show();
	}
}
