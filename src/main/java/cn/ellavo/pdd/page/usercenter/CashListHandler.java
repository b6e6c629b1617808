/*
 * Runs on its Looper's thread and calls loadCashList on CashListActivity for messages whose what
 * is 1; any other code is ignored.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class CashListHandler extends Handler {
	final CashListActivity activity;
	CashListHandler(CashListActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadCashList();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
