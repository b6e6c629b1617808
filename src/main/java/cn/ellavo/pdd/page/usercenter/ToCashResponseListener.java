/*
 * Reacts to the server reply for ToCashActivity's request. An errcode of "1" toasts the server's
 * errorMessage. Any other value toasts a withdrawal-success notice and blanks all eight input
 * fields.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ToCashResponseListener implements Response.Listener<JSONObject> {
	final ToCashActivity activity;
	ToCashResponseListener(ToCashActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		try {
			// If errcode is missing, an exception is thrown before any toast, so
			// nothing is shown.
			String errCode = response.getString("errcode");
			// optString does not throw when errorMessage is absent, so a missing message still
			// produces a toast.
			String errMessage = response.optString("errorMessage");
			if (errCode.equals("1")) {
				Toast.makeText(activity, errMessage,
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, "提现申请成功",
						Toast.LENGTH_LONG).show();
				// The fields are cleared only on this branch, so the user's input stays in place
				// when errcode is "1".
				activity.realNameEdit.setText("");
				activity.bankNameEdit.setText("");
				activity.bankBranchEdit.setText("");
				activity.bankAccountEdit.setText("");
				activity.alipayEdit.setText("");
				activity.mobileEdit.setText("");
				activity.amountEdit.setText("");
				activity.noteEdit.setText("");
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
