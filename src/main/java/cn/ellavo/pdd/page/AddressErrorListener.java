/*
 * Volley error callback for AddAddressActivity that shows the same long network-timeout toast for
 * every kind of VolleyError, whatever its cause.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddressErrorListener implements Response.ErrorListener {

	final AddAddressActivity activity;

	AddressErrorListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(activity, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
	}

}
