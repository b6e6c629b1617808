/*
 * Volley error callback for the Distribution_Customer_2_2 list request; its body is empty, so a
 * failure changes nothing on screen.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DistributionCustomer22ListErrorListener implements Response.ErrorListener {

	final Distribution_Customer_2_2 fragment;
	
	DistributionCustomer22ListErrorListener(Distribution_Customer_2_2 fragment) {
		this.fragment = fragment;
	}

	public void onErrorResponse(VolleyError error) {}
}
