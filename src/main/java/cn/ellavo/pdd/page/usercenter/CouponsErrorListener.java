/*
 * Shows a long toast asking the user to check the network whenever a coupon request fails,
 * whatever the error type.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CouponsErrorListener implements Response.ErrorListener {
	final CouponsActivity activity;
	
	CouponsErrorListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(activity, "网络请求超时，请检查网络",
				Toast.LENGTH_LONG).show();
	}
}
