/*
 * Volley error callback for AddressListActivity that shows the error's toString() text in a long
 * toast, so the user sees the raw exception description.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressLoadErrorListener implements Response.ErrorListener {

	final AddressListActivity activity;

	AddressLoadErrorListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		// 有错的时候提示
		Toast.makeText(activity, arg0.toString(), Toast.LENGTH_LONG).show();
	}

}
