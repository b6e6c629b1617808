/*
 * Posts a refresh to the activity's handler instead of loading here, so the load runs on the
 * handler's thread, whichever thread runs this.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class CashListRefreshRunnable implements Runnable {
	final CashListActivity activity;
	CashListRefreshRunnable(CashListActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void run() {
		// Code 1 is the only one CashListHandler acts on, and it calls loadCashList.
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
