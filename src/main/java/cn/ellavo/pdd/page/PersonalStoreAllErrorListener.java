/*
 * When the store-page request fails, closes the loading dialog and shows a long toast saying the
 * network request timed out.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PersonalStoreAllErrorListener implements Response.ErrorListener {
	final PersonalStoreAllActivity allActivity;

	PersonalStoreAllErrorListener(PersonalStoreAllActivity allActivity) {
		this.allActivity = allActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		allActivity.loadingDialog.dismiss();
		Toast.makeText(allActivity.context, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
	}
}
