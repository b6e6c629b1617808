/*
 * When message code 1 arrives, runs loadUserInfo on the thread that owns this handler's Looper;
 * any other code goes to the base handler untouched.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class PersonalHandler extends Handler {
	final PersonalActivity activity;

	PersonalHandler(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 1:
			activity.loadUserInfo();
			break;
		}
		super.handleMessage(message);
	}
}
