/*
 * Handles the delete-message reply: errcode "1" keeps the user on this screen and shows the
 * server's message, and any other value opens the message center and closes this screen.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteMsgResponseListener implements Response.Listener<JSONObject>{
	
	final DeleteMsgActivity activity;
	
	DeleteMsgResponseListener(DeleteMsgActivity activity) {
		this.activity = activity;
	}

	public void onResponse(JSONObject response) {
		handleResponse(response);
	}

	public void handleResponse(JSONObject response) {
		try {
			String errcode = response.getString("errcode");
			// optString gives an empty string when errorMessage is absent, so the toast can be
			// blank; a missing errcode throws instead.
			String errorMessage = response.optString("errorMessage");
			
			if(errcode.equals("1")) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			}else{
				Intent intent = new Intent();
				intent.setClass(activity,MessagecenterActivity.class);
				activity.startActivity(intent);
				activity.finish();
			}
	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
