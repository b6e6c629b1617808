/*
 * Runnable that sends message code 1 to PersonalActivity's handler, so loadUserInfo runs on the
 * handler's thread rather than on the caller's.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class PersonalLoadTask implements Runnable {
	final PersonalActivity activity;

	PersonalLoadTask(PersonalActivity personalactivity) {
		activity = personalactivity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
