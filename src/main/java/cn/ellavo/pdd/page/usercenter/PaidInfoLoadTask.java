/*
 * Runnable that sends message code 1 to PaidInfoActivity's handler, so loadOrderDetail runs on the
 * handler's thread rather than on the caller's.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class PaidInfoLoadTask implements Runnable {
	final PaidInfoActivity activity;

	PaidInfoLoadTask(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
