/*
 * Runnable that sends message code 1 to the activity's handler, so loadOrders runs on the
 * handler's thread rather than on the caller's.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class MyOrderLoadTask implements Runnable {
	final MyOrderActivity activity;

	MyOrderLoadTask(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
