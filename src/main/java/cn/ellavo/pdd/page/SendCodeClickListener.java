/*
 * Requests an SMS code for the typed phone. It starts a 120-second CodeCountDownTimer at once,
 * records the number in pendingText, and posts the number only if it has 11 characters. A wrong
 * length shows a toast and resets the button instead. SendCodeResponseListener handles the reply.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class SendCodeClickListener implements View.OnClickListener {
	final RegisteredActivity activity;

	SendCodeClickListener(RegisteredActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 120000 ms in 1000 ms ticks gives about 120 updates of the seconds shown.
		activity.codeCountDownTimer = new CodeCountDownTimer(this, 120000, 1000);// 倒计时
		activity.codeCountDownTimer.start();
		String phone = activity.verifyCodeField.getText().toString();
		// Stored before validation, so RegisterClickListener compares against the last number
		// tried, even an invalid one.
		activity.pendingText = phone;
		String url = ApiConfig.baseUrl + "index.php?c=sms&a=send&flag=register";
		if (phone.equals("") || (phone.length() != 11)) {
			Toast.makeText(activity, "手机号错误，请重新输入", Toast.LENGTH_LONG).show();
			if (activity.registerButton != null) {
				activity.registerButton.setClickable(true);
				activity.registerButton.setText("重新发送");
				activity.registerButton.setBackgroundResource(R.drawable.buttoncode);
				activity.codeCountDownTimer.cancel();
			}
		} else {
			Map params = new HashMap();
			params.put("mobile", phone);
			JSONObject j = new JSONObject(params);
			JsonObjectRequest jsonrequest = new JsonObjectRequest(Method.POST, url, j, new SendCodeResponseListener(this), new SendCodeErrorListener(this));
			jsonrequest.setTag("VerificationCode");
			Myapplication.getRequestQueue().add(jsonrequest);
		}
	}
}
