/*
 * Handles the login server's JSON reply. An errcode of "1" dismisses the loading dialog and toasts
 * errorMessage. Any other value copies the data object's fields into the activity, persists them
 * to preferences, updates the title view and signals the activity handler with message 1. The
 * remembered-login flags are set only when the remember box is checked.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResponseListener implements Response.Listener {
	private final String username;
	final LoginRequestThread loginThread;

	LoginResponseListener(LoginRequestThread loginrequestthread, String s) {
		loginThread = loginrequestthread;
		username = s;
	}

	public void onResponse(Object response) {
		// Volley delivers the parsed reply here, and because the request was built as a
		// JsonObjectRequest, the cast holds.
		JSONObject jsonObject = (JSONObject) response;
		parseLoginResponse(jsonObject);
	}

	public void parseLoginResponse(JSONObject jsonObject) {

		try {
			// A missing errcode throws JSONException, which is caught below, so neither branch
			// runs.
			if (jsonObject.getString("errcode").equals("1")) {
				LoginActivity.loadingDialog2.dismiss();
				Toast toast = Toast.makeText(loginThread.owner.loginActivity, jsonObject.getString("errorMessage"), Toast.LENGTH_LONG);
				toast.show();
			} else {
				loginThread.owner.loginActivity.savedUser = jsonObject.getJSONObject("data").getString("user_id");
				loginThread.owner.loginActivity.savedCode2 = jsonObject.getJSONObject("data").getString("user_rank");
				loginThread.owner.loginActivity.token = jsonObject.getJSONObject("data").getString("rank_name");
				loginThread.owner.loginActivity.account = jsonObject.getJSONObject("data").getString("num");
				loginThread.owner.loginActivity.nickname = jsonObject.getJSONObject("data").getString("mobile_phone");
				// The login flag is cleared here and set true again only in the remember branch
				// below.
				loginThread.owner.loginActivity.prefsEditor.putBoolean("login", false);
				loginThread.owner.loginActivity.prefsEditor.putString("user_ph", loginThread.owner.loginActivity.nickname);
				loginThread.owner.loginActivity.prefsEditor.putString("user_grade", loginThread.owner.loginActivity.token);
				loginThread.owner.loginActivity.prefsEditor.putString("goodsnum", loginThread.owner.loginActivity.account);
				loginThread.owner.loginActivity.prefsEditor.commit();
				if (Myapplication.debugMode) {

				} else {
					// A count of "0" hides the title view, and any other value is shown as its
					// text.
					if (!loginThread.owner.loginActivity.account.equals("0")) {
						loginThread.owner.loginActivity.app.getTitleView().setText(loginThread.owner.loginActivity.account);
						loginThread.owner.loginActivity.app.getTitleView().setVisibility(View.VISIBLE);
					} else {
						loginThread.owner.loginActivity.app.getTitleView().setVisibility(View.GONE);
					}
				}
				if (loginThread.owner.loginActivity.rememberBox.isChecked()) {
					loginThread.owner.loginActivity.prefsEditor.putString("name", username);
					loginThread.owner.loginActivity.prefsEditor.putString("user_id", loginThread.owner.loginActivity.savedUser);
					loginThread.owner.loginActivity.prefsEditor.putString("user_rank", loginThread.owner.loginActivity.savedCode2);
					loginThread.owner.loginActivity.prefsEditor.putBoolean("login", true);
					loginThread.owner.loginActivity.prefsEditor.putBoolean("login2", true);
					loginThread.owner.loginActivity.prefsEditor.commit();
					loginThread.owner.loginActivity.handler.sendEmptyMessage(1);
				} else {
					loginThread.owner.loginActivity.prefsEditor.putString("user_id", loginThread.owner.loginActivity.savedUser);
					loginThread.owner.loginActivity.prefsEditor.putString("name", username);
					// Without remember, any stored pw entry is dropped, while the user id and name
					// are still kept.
					loginThread.owner.loginActivity.prefsEditor.remove("pw");
					loginThread.owner.loginActivity.prefsEditor.commit();
					loginThread.owner.loginActivity.handler.sendEmptyMessage(1);
				}
				HomePageActivity.instance.isNetworkAvailable();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
