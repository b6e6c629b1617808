/*
 * Volley error handler for Lack_record requests; it keeps the activity but does nothing on
 * failure, so no message appears.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LackRecordErrorListener implements Response.ErrorListener {
	final Lack_record lackRecordActivity;
	
	LackRecordErrorListener(Lack_record context) {
		lackRecordActivity = context;
	}
	
	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
