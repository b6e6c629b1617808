/*
 * Receives failures of ShopOrder's requests; the empty handler leaves the list and the empty view
 * as they are.
 */
package cn.ellavo.pdd.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopOrderErrorListener implements Response.ErrorListener {
	final ShopOrder activity;
	ShopOrderErrorListener(ShopOrder activity2){
		this.activity=activity2;
	}
	public void onErrorResponse(VolleyError error) {
	}
}
