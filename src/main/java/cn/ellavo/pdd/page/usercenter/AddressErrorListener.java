/*
 * Volley error callback for AddressActivity that shows the error's toString text as a long toast,
 * so the raw failure reason reaches the user.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressErrorListener implements Response.ErrorListener {
	final AddressActivity activity;

	AddressErrorListener(AddressActivity addressactivity) {
		activity = addressactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Toast.makeText(activity, volleyerror.toString(), Toast.LENGTH_LONG).show();
	}
}
