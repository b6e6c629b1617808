/*
 * Volley success listener bound to an AccountActivity. onResponse passes the JSON reply to
 * handleAccountResponse, whose body takes no action, so nothing on the screen changes.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONObject;

class AccountResponseListener2 implements Response.Listener<JSONObject> {

	final AccountActivity activity;

	AccountResponseListener2(final AccountActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleAccountResponse(response);
	}

	public void handleAccountResponse(JSONObject response) {

	}
}
