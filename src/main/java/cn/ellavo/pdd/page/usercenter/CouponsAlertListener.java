/*
 * Handles a reply to a coupon request by showing its errorMessage in a dialog whose only button
 * clears the coupon input through CouponsDialogListener. The coupon list is then reloaded. If
 * errorMessage is absent, the exception is printed and neither the dialog nor the reload happens.
 */
package cn.ellavo.pdd.page.usercenter;

import android.app.AlertDialog;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CouponsAlertListener implements Response.Listener {
	final CouponsActivity activity;
	
	CouponsAlertListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(Object arg0) {
		handleResponse((JSONObject) arg0);
	}
	public void handleResponse(JSONObject response) {
		try {
			String message = response.getString("errorMessage");
			new AlertDialog.Builder(activity)
			.setTitle("提示")
			.setMessage(message)
			.setNegativeButton("确定", new CouponsDialogListener(this))
			.show();
			// The reload starts right after show returns, without waiting for the user to close
			// the dialog.
			activity.loadCoupons();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
