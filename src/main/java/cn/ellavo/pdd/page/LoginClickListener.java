/*
 * Validates the login form and starts the login request. On click it sets the request URL on
 * LoginActivity.savedText. An empty username or a password shorter than six characters gets a
 * toast; otherwise both strings go to a LoginRequestThread.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.ApiConfig;

class LoginClickListener implements android.view.View.OnClickListener {
	final LoginActivity loginActivity;

	LoginClickListener(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onClick(View v) {
		final String username = loginActivity.usernameEdit.getText().toString();
		final String psword = loginActivity.passwordEdit.getText().toString();

		// This is set before validation, so the URL is in place when the thread builds the
		// request.
		loginActivity.savedText = ApiConfig.apiUrl + "index.php?c=user&a=login" + "&identity=1";
		if (username.equals("")) {
			Toast toast = Toast.makeText(loginActivity, "用户名错误，请重新输入", Toast.LENGTH_LONG);
			toast.show();
		} else if (psword.equals("") || psword.length() < 6) {
			Toast toast = Toast.makeText(loginActivity, "密码错误，请重新输入", Toast.LENGTH_LONG);
			toast.show();
		} else {

			LoginRequestThread loginThread = new LoginRequestThread(this, username, psword);
			loginThread.start();
		}
	}
}
