/*
 * Validates the registration form on tap. When it passes, posts the form as JSON to the register
 * endpoint, and LoginResultListener and LoginErrorListener2 handle the reply. Checks run in order
 * and only the first failure shows a toast. The phone must equal pendingText, and sessid comes
 * from verificationPhone; both are set during the send-code step.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class RegisterClickListener implements View.OnClickListener {
	final RegisteredActivity activity;

	RegisterClickListener(RegisteredActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 公司名称
		String name = activity.accountField.getText().toString();
		// 手机号
		String phone = activity.verifyCodeField.getText().toString();
		// 验证码
		String code = activity.nameField.getText().toString();
		// 公司名称
		String companyP = activity.confirmPasswordField.getText().toString();
		// QQ号
		String qqP = activity.phoneField.getText().toString();
		// 密码
		String password = activity.passwordField.getText().toString();
		// 邀请人
		String inviterP = activity.inviteCodeField.getText().toString();
		String url = ApiConfig.baseUrl + "index.php?c=user&a=register";
		if (name.equals("")) {
			Toast.makeText(activity, "请输入公司名称", Toast.LENGTH_LONG).show();
		} else if (phone.equals("") || !activity.pendingText.equals(phone)) {
			Toast.makeText(activity, "手机号输入错误", Toast.LENGTH_LONG).show();
		} else if (code.equals("")) {
			Toast.makeText(activity, "请输入验证码", Toast.LENGTH_LONG).show();
		} else if (password.equals("")) {
			Toast.makeText(activity, "请输入密码", Toast.LENGTH_LONG).show();
		} else if (password.length() < 6) {
			Toast.makeText(activity, "密码不少于六位，请重新输入", Toast.LENGTH_LONG).show();
		} else {
			// Optional fields left blank are sent as 0, while inviteid is sent as typed, even when
			// empty.
			if (companyP.equals("")) {
				companyP = "0";
			}
			if (qqP.equals("")) {
				qqP = "0";
			}

			Map params = new HashMap();
			params.put("username", name);
			params.put("password", password);
			params.put("mobile", phone);
			params.put("company", companyP);
			params.put("smscode", code);
			params.put("qq", qqP);
			params.put("inviteid", inviterP);
			params.put("sessid", activity.verificationPhone);
			JSONObject j = new JSONObject(params);
			JsonObjectRequest jsonrequest = new JsonObjectRequest(Method.POST, url, j, new LoginResultListener(this), new LoginErrorListener2(this));
			// The send-code request uses the same tag, so cancelling the queue by this tag stops
			// both.
			jsonrequest.setTag("VerificationCode");
			Myapplication.getRequestQueue().add(jsonrequest);
		}
	}
}
