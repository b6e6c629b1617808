/*
 * Back button of the change-password screen: finishing it returns to the screen below.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class ChangePasswordBackListener implements View.OnClickListener {
	final ChangepasswordActivity activity;

	ChangePasswordBackListener(ChangepasswordActivity changepasswordactivity) {
		activity = changepasswordactivity;
	}

	@Override
	public void onClick(View view) {
		// Closes the screen; nothing typed is sent.
		activity.finish();
	}
}
