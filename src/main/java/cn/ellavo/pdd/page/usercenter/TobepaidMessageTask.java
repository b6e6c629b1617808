/*
 * Sends a Message with what 1 to the activity's handler, which then calls loadOrders on the
 * handler's thread, so run can be called from any thread.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class TobepaidMessageTask implements Runnable{
	final TobepaidActivity activity;
	TobepaidMessageTask(TobepaidActivity mainActivity) {
		activity=mainActivity;
	}

	public void run() {
		Message message = new Message();

		// 通知主线程加载订单
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
