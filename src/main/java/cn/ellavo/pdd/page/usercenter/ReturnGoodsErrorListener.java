/*
 * Acts as the Volley error callback for ReturngoodsActivity requests. Its body is empty, so a
 * failed request leaves the screen unchanged.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ReturnGoodsErrorListener implements Response.ErrorListener {
	final ReturngoodsActivity activity;
	ReturnGoodsErrorListener(ReturngoodsActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

}
