/*
 * Click handler on the login screen that opens RegisteredActivity on top of it, leaving
 * LoginActivity running underneath rather than finishing it.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements android.view.View.OnClickListener {
	final LoginActivity loginActivity;

	OpenRegisterListener(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();
		intent.setClass(loginActivity, RegisteredActivity.class);
		loginActivity.startActivity(intent);
	}
}
