/*
 * Handles the server's reply to a Lack_record submission. A "data" value of "true" closes the
 * screen, and in both cases the reply's "errorMessage" text is shown as a long toast.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LackRecordSubmitListener implements Response.Listener<JSONObject> {
	final Lack_record lackRecordActivity;
	
	LackRecordSubmitListener(Lack_record context) {
		lackRecordActivity = context;
	}
	
	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		try {
			// A missing "data" or "errorMessage" key throws JSONException, which is only printed,
			// so no toast appears.
			if (response.getString("data").equals("true")) {
				lackRecordActivity.finish();
				Toast.makeText(lackRecordActivity, response.getString("errorMessage"), Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(lackRecordActivity, response.getString("errorMessage"), Toast.LENGTH_LONG).show();
			}
		}
		catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
