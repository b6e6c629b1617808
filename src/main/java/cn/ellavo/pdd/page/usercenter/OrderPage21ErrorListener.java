/*
 * Error callback for the Distribution_order_2_1 request; it ignores failures, so the page is left
 * as it was.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class OrderPage21ErrorListener implements Response.ErrorListener{

	final Distribution_order_2_1 orderPage21;

	OrderPage21ErrorListener (Distribution_order_2_1 page) {
		this.orderPage21 = page;
	}

	//网络请求出错后，将会调用
	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
