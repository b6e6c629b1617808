/*
 * When message code 1 arrives, runs loadOrders on the thread that owns this handler's Looper; any
 * other code is passed to the base handler untouched.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class MyOrderHandler extends Handler {
	final MyOrderActivity activity;

	MyOrderHandler(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 1:
			activity.loadOrders();
			break;
		}
		super.handleMessage(message);
	}
}
