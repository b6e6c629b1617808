/*
 * Fills the three contact edit boxes on PersonalActivity from the data object of a Volley
 * response.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;

import org.json.JSONObject;

class ProfileListener implements Response.Listener {
	final PersonalActivity activity;

	ProfileListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void onResponse(Object obj) {
		showProfile((JSONObject) obj);
	}

	public void showProfile(JSONObject jsonobject) {
		try {
			// All three values are stored on the activity before any box is set, so if the key
			// after email is missing, emailText is updated but every box stays unchanged.
			activity.emailText = jsonobject.getJSONObject("data").getString("email");
			activity.qqText = jsonobject.getJSONObject("data").getString("qq");
			activity.phoneText = jsonobject.getJSONObject("data").getString(
					"mobile_phone");
			activity.emailEdit.setText(activity.emailText);
			activity.qqEdit.setText(activity.qqText);
			activity.phoneEdit.setText(activity.phoneText);
		}catch (Exception exception) {
		}
	}
}
