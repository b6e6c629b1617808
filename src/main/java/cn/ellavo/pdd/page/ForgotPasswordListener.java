/*
 * Click handler on the login screen that opens FindPsdForSMS, tagging the intent with a "from"
 * extra of "LoginActivity" so the target can see where it started.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class ForgotPasswordListener implements android.view.View.OnClickListener {
	final LoginActivity loginActivity;

	ForgotPasswordListener(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("from", "LoginActivity");
		intent.setClass(loginActivity, FindPsdForSMS.class);
		loginActivity.startActivity(intent);
	}
}
