/*
 * Handles the delete reply for AddAddressActivity. An errcode of "1" shows the server's message;
 * any other errcode opens the user-center AddressActivity and closes the edit screen.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.widget.Toast;

import cn.ellavo.pdd.page.usercenter.AddressActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteAddressResponseListener implements Response.Listener<JSONObject> {

	final DeleteAddressClickListener owner;

	DeleteAddressResponseListener(DeleteAddressClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {

		handleDeleteResponse(response);

	}

	public void handleDeleteResponse(JSONObject response) {
		try {

			String errcode = response.getString("errcode");
			// optString yields an empty string when errorMessage is missing, but a missing errcode
			// throws into the catch, so nothing is shown.
			String errorMessage = response.optString("errorMessage");

			if (errcode.equals("1")) {
				Toast.makeText(owner.activity, errorMessage, Toast.LENGTH_LONG).show();
			} else {
				Intent intent = new Intent();
				intent.setClass(owner.activity, AddressActivity.class);
				owner.activity.startActivity(intent);
				owner.activity.finish();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
