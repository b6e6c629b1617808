/*
 * Volley error callback for the Distribution_order_2_3 request; it ignores the error and leaves
 * the page unchanged.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderPage23ErrorListener implements Response.ErrorListener{

	final Distribution_order_2_3 orderPage23;

	OrderPage23ErrorListener (Distribution_order_2_3 page) {
		this.orderPage23 = page;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
