/*
 * Handles the reply to a profile save on PersonalActivity. It shows the server's errorMessage on
 * failure, or a fixed success toast otherwise.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SaveProfileListener implements Response.Listener {
	final PersonalActivity activity;

	SaveProfileListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void onResponse(Object obj) {
		handleSaveResponse((JSONObject) obj);
	}

	public void handleSaveResponse(JSONObject jsonobject) {
		try {
			// Only errcode "1" fails; otherwise all three boxes are cleared.
			String errcode = jsonobject.getString("errcode");
			String errorMessage = jsonobject.optString("errorMessage");
			if (errcode.equals("1")) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(activity, "资料修改成功", Toast.LENGTH_LONG).show();
				activity.emailEdit.setText("");
				activity.qqEdit.setText("");
				activity.phoneEdit.setText("");
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
	}
}
