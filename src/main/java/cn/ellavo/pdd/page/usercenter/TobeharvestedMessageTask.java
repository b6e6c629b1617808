/*
 * Posts a Message with what 1 to the activity's handler, which answers by calling loadOrders on
 * its own thread, so run may be called from any thread.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class TobeharvestedMessageTask implements Runnable {
	final TobeharvestedActivity activity;
	TobeharvestedMessageTask(TobeharvestedActivity mainActivity) {
		activity=mainActivity;
	}

	public void run() {
		Message message = new Message();

		// 通知主线程加载订单
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
