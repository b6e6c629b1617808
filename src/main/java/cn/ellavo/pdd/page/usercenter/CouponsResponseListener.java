package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CouponsResponseListener implements Response.Listener {
	final CouponsActivity activity;
	
	CouponsResponseListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(Object arg0) {
		handleResponse((JSONObject) arg0);
	}
	public void handleResponse(JSONObject response) {
		try {
			String errCode = response.getString("errcode");
			String message = response.optString("errorMessage");
			// errcode "1" shows the server message. Any other code reloads the list. If errcode
			// is missing, both steps are skipped.
			if(errCode.equals("1")) {
				Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
			} else {
				activity.loadCoupons();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
