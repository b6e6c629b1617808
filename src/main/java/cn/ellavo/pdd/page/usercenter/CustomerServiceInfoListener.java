/*
 * Copies email and user_name from the reply's data object onto the activity. A missing data object
 * or field is swallowed, so email can already be set when user_name fails.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;

import org.json.JSONObject;

class CustomerServiceInfoListener implements Response.Listener {
	final CustomerserviceActivity activity;
	
	CustomerServiceInfoListener(CustomerserviceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(Object arg0) {
		handleResponse((JSONObject) arg0);
	}
	public void handleResponse(JSONObject response) {
		try {
			JSONObject userObject = response.getJSONObject("data");
			activity.email = userObject.getString("email");
			activity.userName = userObject.getString("user_name");
		} catch (Exception e) {
			// missing user data is ignored
		}
	}
}
