/*
 * Handles the save reply for AddressListActivity. errcode "1" shows the server's message and keeps
 * the screen open; any other errcode closes the activity.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SaveResponseListener implements Response.Listener<JSONObject> {

	final AddressListActivity activity;

	SaveResponseListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleSaveResponse(response);

	}

	public void handleSaveResponse(JSONObject response) {
		try {
			String errcode = response.getString("errcode");
			// A missing errorMessage gives empty toast text, while a missing errcode throws and
			// only prints the trace.
			String errorMessage = response.optString("errorMessage");

			if (errcode.equals("1")) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			} else {
				activity.finish();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
