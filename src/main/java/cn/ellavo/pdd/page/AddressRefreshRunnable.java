/*
 * Runnable that posts a what = 1 message to the activity's handler, which then reloads the address
 * list on the handler's thread.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class AddressRefreshRunnable implements Runnable {

	final AddressListActivity activity;

	AddressRefreshRunnable(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}

}
