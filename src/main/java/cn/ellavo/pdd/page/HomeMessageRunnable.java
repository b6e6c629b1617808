/*
 * When run, posts a message with what = 1 to the home activity's handler, turning a scheduled task
 * into a handler message.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class HomeMessageRunnable implements Runnable {
	final HomePageActivity activity;

    HomeMessageRunnable(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
