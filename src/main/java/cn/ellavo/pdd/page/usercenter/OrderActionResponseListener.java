/*
 * Handles the server reply to an order action sent from PaidInfoActivity. On success it switches
 * the application's tab host to index 4 and closes the stacked screens.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import cn.ellavo.pdd.page.AppClose;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class OrderActionResponseListener implements Response.Listener {
	final PaidInfoActivity activity;

	OrderActionResponseListener(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void onResponse(Object obj) {
		handleCancelResponse((JSONObject) obj);
	}

	public void handleCancelResponse(JSONObject jsonobject) {
		try {
			// Only errcode "1" is a failure; any other code jumps to tab 4.
			String errcode = jsonobject.getString("errcode");
			// optString means a reply without errorMessage does not throw, but a missing errcode
			// does, and that exception is only logged.
			String errorMessage = jsonobject.optString("errorMessage");
			if (errcode.equals("1")) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			} else {
				// Tab index 4 is zero-based and matches radio tab 5. The tab is switched before
				// AppClose finishes every activity except home.
				activity.application.getTabHost().setCurrentTab(4);
				activity.application.getRadioTab5().setChecked(true);
				AppClose.getInstance().finishAllExceptHome();
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
