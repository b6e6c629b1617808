/*
 * Receives Volley errors for the order detail request and does nothing with them, so the screen
 * keeps its current content.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DistributionOrderItemErrorListener implements Response.ErrorListener{

	final Distribution_orderItem orderItemScreen;

	DistributionOrderItemErrorListener (Distribution_orderItem item) {
		this.orderItemScreen = item;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
