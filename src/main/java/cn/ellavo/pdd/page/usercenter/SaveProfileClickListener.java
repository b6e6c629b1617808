/*
 * Save button listener that delegates to PersonalActivity's saveProfile and does no other work
 * itself.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class SaveProfileClickListener implements View.OnClickListener {
	final PersonalActivity activity;

	SaveProfileClickListener(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void onClick(View view) {
		activity.saveProfile();
	}
}
