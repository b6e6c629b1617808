/*
 * Volley error callback for requests made from MyOrderActivity; every kind of failure, not only a
 * timeout, shows the same fixed network-timeout text as a long toast.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IncomeSummaryErrorListener implements Response.ErrorListener {
	final MyOrderActivity activity;

	IncomeSummaryErrorListener(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Toast.makeText(activity, "网络请求超时", Toast.LENGTH_LONG).show();
	}
}
