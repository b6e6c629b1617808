/*
 * Click handler that closes the login screen by finishing the LoginActivity it was given,
 * whichever view was clicked.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CloseLoginListener implements android.view.View.OnClickListener {
	final LoginActivity loginActivity;

	CloseLoginListener(LoginActivity loginactivity) {
		loginActivity = loginactivity;
	}

	@Override
	public void onClick(View v) {

		loginActivity.finish();
	}
}
