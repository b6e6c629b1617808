/*
 * Back-button listener that closes PersonalActivity by calling finish.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class PersonalBackClickListener implements View.OnClickListener {
	final PersonalActivity activity;

	PersonalBackClickListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
