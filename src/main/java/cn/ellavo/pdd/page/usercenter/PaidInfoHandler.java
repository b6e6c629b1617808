/*
 * When message code 1 arrives, runs loadOrderDetail on the thread that owns this handler's Looper;
 * any other code goes to the base handler untouched.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class PaidInfoHandler extends Handler {
	final PaidInfoActivity activity;

	PaidInfoHandler(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 1:
			activity.loadOrderDetail();
			break;
		}
		super.handleMessage(message);
	}
}
