/*
 * Error callback for the delete request sent from the address list; it reaches AddressListActivity
 * through two owner links and shows a timeout toast.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteConfirmErrorListener implements Response.ErrorListener {

	final DeleteConfirmListener owner;

	DeleteConfirmErrorListener(DeleteConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {
		Toast.makeText(owner.owner.activity, "网络请求超时", Toast.LENGTH_LONG).show();
	}

}
