/*
 * Receives failures of ShopManagement's statistics request; the empty handler leaves the statistic
 * views unchanged.
 */
package cn.ellavo.pdd.shop;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopManagementErrorListener implements Response.ErrorListener {
	final ShopManagement activity;
	ShopManagementErrorListener(ShopManagement activity2){
		this.activity=activity2;
	}
    public void onErrorResponse(VolleyError error) {
	}
}
