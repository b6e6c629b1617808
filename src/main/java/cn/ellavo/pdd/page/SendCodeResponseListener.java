/*
 * Handles the send-code reply. An errcode of 1 shows the server message and resets the button and
 * countdown. Any other code stores data.sessid in verificationPhone, which RegisterClickListener
 * sends as sessid.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import cn.ellavo.pdd.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class SendCodeResponseListener implements Response.Listener {
	final SendCodeClickListener sendCodeClickListener;

	SendCodeResponseListener(SendCodeClickListener sendCodeClickListener) {
		this.sendCodeClickListener = sendCodeClickListener;
	}

	@Override
	public void onResponse(Object response) {
		handleCodeResponse((JSONObject) response);
	}

	public void handleCodeResponse(JSONObject response) {
		try {
			String er = response.getString("errcode");
			String erm = response.optString("errorMessage");
			if (er.equals("1")) {
				Toast.makeText(sendCodeClickListener.activity, erm, Toast.LENGTH_LONG).show();
				// The timer is cancelled only when the button exists.
				if (sendCodeClickListener.activity.registerButton != null) {
					sendCodeClickListener.activity.registerButton.setClickable(true);
					sendCodeClickListener.activity.registerButton.setText("重新发送");
					sendCodeClickListener.activity.registerButton.setBackgroundResource(R.drawable.buttoncode);
					sendCodeClickListener.activity.codeCountDownTimer.cancel();
				}
			} else {
				String dt = response.getJSONObject("data").getString("sessid");
				sendCodeClickListener.activity.verificationPhone = dt;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
