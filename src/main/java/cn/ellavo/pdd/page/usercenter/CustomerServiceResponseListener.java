/*
 * Handles the feedback submission reply: errcode 0 closes the screen, and the server's
 * errorMessage is then shown as a toast for every code. Both fields are read before the check, so
 * if either is missing, neither the close nor the toast happens.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CustomerServiceResponseListener implements Response.Listener {
	final CustomerserviceActivity activity;
	
	CustomerServiceResponseListener(CustomerserviceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(Object arg0) {
		handleResponse((JSONObject) arg0);
	}
	
	public void handleResponse(JSONObject response) {
		try {
			String message = response.getString("errorMessage");
		    String errCode = response.getString("errcode");
			if(errCode.equals("0")) {
				activity.finish();
			}			
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
