/*
 * Reacts to any failed request by showing a long toast with a fixed timeout text; the error object
 * itself is not inspected.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CollectionErrorListener implements Response.ErrorListener {
	final CollectionActivity activity;
	
	CollectionErrorListener(CollectionActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(activity, "网络请求超时", Toast.LENGTH_LONG).show();
	}
}
