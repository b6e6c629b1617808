/*
 * Volley error callback for the customer detail request; its body is empty, so a failure leaves
 * the screen as it was.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CustomerItemErrorListener implements Response.ErrorListener {

	final Distribution_CustomerItem activity;
	
	CustomerItemErrorListener(Distribution_CustomerItem activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {}
}
