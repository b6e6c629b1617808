/*
 * Volley error listener for CateMoreActivity. It shows the same long network-timeout toast for
 * every kind of error and leaves the goods list and grid unchanged.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CateMoreErrorListener implements Response.ErrorListener {

	final CateMoreActivity activity;

	CateMoreErrorListener(final CateMoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "网络请求超时，请检查网络",
				Toast.LENGTH_LONG).show();
	}

}
