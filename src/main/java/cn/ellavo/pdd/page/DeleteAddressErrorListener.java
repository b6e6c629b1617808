/*
 * Error callback for the delete request sent from AddAddressActivity; any Volley error is reported
 * as a network timeout in a long toast.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteAddressErrorListener implements Response.ErrorListener {

	final DeleteAddressClickListener owner;

	DeleteAddressErrorListener(DeleteAddressClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(owner.activity, "网络请求超时", Toast.LENGTH_LONG).show();
	}

}
