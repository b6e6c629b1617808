/*
 * Runs on its Looper's thread and calls loadOrders on TobeharvestedActivity for messages whose
 * what is 1, such as those sent by TobeharvestedMessageTask.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class TobeharvestedHandler extends Handler {
	final TobeharvestedActivity activity;
	TobeharvestedHandler(TobeharvestedActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadOrders();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
