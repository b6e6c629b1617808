/*
 * Shows the same timeout toast for every Volley error, whatever its kind, and leaves the list as
 * it was.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CashListErrorListener implements Response.ErrorListener {
	final CashListActivity activity;
	CashListErrorListener(CashListActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "网络请求超时", Toast.LENGTH_LONG).show();
	}
}
