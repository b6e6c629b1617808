/*
 * Runnable that asks CateMoreActivity to reload its goods by posting a what = 1 message to the
 * activity's handler.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class CateMoreRefreshRunnable implements Runnable {

	final CateMoreActivity activity;

	CateMoreRefreshRunnable(CateMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

}
