/*
 * Asks the favourites handler for a reload rather than loading here, so the load runs on the
 * handler's thread whichever thread runs this.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class CollectionRefreshRunnable implements Runnable {
	final CollectionActivity activity;

	CollectionRefreshRunnable(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Code 1 makes CollectionHandler call loadCollection on the handler's thread.
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
