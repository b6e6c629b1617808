/*
 * When the new-goods request fails, shows a long toast through the activity's context saying the
 * network request timed out, and leaves the grid as it was.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonalStoreNewErrorListener implements Response.ErrorListener {
	final PersonalStoreNewActivity newActivity;

	PersonalStoreNewErrorListener(PersonalStoreNewActivity newActivity) {
		this.newActivity = newActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(newActivity.context, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
	}
}
