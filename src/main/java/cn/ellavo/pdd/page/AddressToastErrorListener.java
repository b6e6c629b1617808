/*
 * Volley error callback for AddressListActivity that shows the error's toString() text in a long
 * toast, just as AddressLoadErrorListener does.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressToastErrorListener implements Response.ErrorListener {

	final AddressListActivity activity;

	AddressToastErrorListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(activity, arg0.toString(), Toast.LENGTH_LONG).show();
	}

}
