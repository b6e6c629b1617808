/*
 * Handles the delete reply from the address list. errcode "1" shows the server's message; any
 * other value reloads the list so the removed row disappears.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteConfirmResponseListener implements Response.Listener<JSONObject> {

	final DeleteConfirmListener owner;

	DeleteConfirmResponseListener(DeleteConfirmListener owner) {
		this.owner = owner;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleDeleteConfirmResponse(response);

	}

	public void handleDeleteConfirmResponse(JSONObject response) {
		try {

			// A reply without errcode throws JSONException, which is only printed, so the list
			// stays as it was.
			String errcode = response.getString("errcode");
			String errorMessage = response.optString("errorMessage");

			if (errcode.equals("1")) {
				Toast.makeText(owner.owner.activity, errorMessage, Toast.LENGTH_LONG).show();
			} else {
				owner.owner.activity.loadAddressList();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
