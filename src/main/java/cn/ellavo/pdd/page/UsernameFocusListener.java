/*
 * When the username field loses focus, stores its current text length in LoginActivity.savedCode;
 * for example, an 11-digit entry stores 11.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class UsernameFocusListener implements View.OnFocusChangeListener {
	final LoginActivity loginActivity;

	UsernameFocusListener(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		String phoneNum = loginActivity.usernameEdit.getText().toString();
		if (!hasFocus) {
			loginActivity.savedCode = phoneNum.length();
		}
	}
}
