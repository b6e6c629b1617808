/*
 * Handles the JSON reply for AfReturnActivity by reading its errcode. An errcode of "1" shows the
 * server's errorMessage as a long toast. Any other value switches the app's tab host to tab index
 * 4, checks the fifth radio tab and finishes every activity except home.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import cn.ellavo.pdd.page.AppClose;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AfReturnResponseListener implements Response.Listener<JSONObject> {
	final AfReturnActivity activity;
	AfReturnResponseListener(AfReturnActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		try {
			String errCode = response.getString("errcode");
			// optString does not throw when errorMessage is absent, but getString on errcode does,
			// and the catch below only logs it.
			String errMessage = response.optString("errorMessage");
			if (errCode.equals("1")) {
				Toast.makeText(activity, errMessage,
						Toast.LENGTH_LONG).show();
			} else {
				activity.app.getTabHost().setCurrentTab(4);
				activity.app.getRadioTab5().setChecked(true);
				AppClose.getInstance().finishAllExceptHome();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
