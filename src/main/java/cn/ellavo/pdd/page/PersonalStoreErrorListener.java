/*
 * When a store request fails, shows a long toast saying the network request timed out. Unlike the
 * all-goods listener, it has no dialog to close.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonalStoreErrorListener implements Response.ErrorListener {
	final PersonalStoreActivity activity;

	PersonalStoreErrorListener(PersonalStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
	}
}
