/*
 * Sends a message with what set to 1 to the activity's handler, so that message is handled on the
 * handler's thread from whichever thread run is called on.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class PersonalStoreStartRunnable implements Runnable {
	final PersonalStoreActivity activity;

	PersonalStoreStartRunnable(PersonalStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
