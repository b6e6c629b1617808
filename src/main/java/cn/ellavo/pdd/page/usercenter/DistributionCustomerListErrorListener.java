/*
 * Volley error callback for the Distribution_Customer_2_1 list request; the body is empty, so a
 * failure changes nothing on screen.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DistributionCustomerListErrorListener implements Response.ErrorListener {

	final Distribution_Customer_2_1 fragment;
	
	DistributionCustomerListErrorListener(Distribution_Customer_2_1 fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {}
}
