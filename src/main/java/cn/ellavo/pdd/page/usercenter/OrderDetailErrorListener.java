/*
 * Volley error callback for the order detail request on PaidInfoActivity; any failure shows a
 * fixed network-timeout message, asking the user to check the network, as a long toast.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderDetailErrorListener implements Response.ErrorListener {
	final PaidInfoActivity activity;

	OrderDetailErrorListener(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Toast.makeText(activity, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
	}
}
