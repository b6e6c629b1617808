/*
 * Acts as the Volley error callback for QRcodeActivaty requests, but takes no action, so the user
 * sees nothing when a request fails.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class QRcodeErrorListener implements Response.ErrorListener {
	final QRcodeActivaty activity;
	QRcodeErrorListener(QRcodeActivaty mainActivity) {
		activity=mainActivity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		
	}

}
