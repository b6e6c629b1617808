/*
 * Runs the favourites reload on the thread whose Looper it was created with, so
 * CollectionRefreshRunnable can request a reload from any thread.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class CollectionHandler extends Handler {
	final CollectionActivity activity;

	CollectionHandler(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		// Only what == 1 does anything: it loads the current page of favourites.
		switch (message.what) {
		case 1:
			activity.loadCollection();
			break;
		}
		super.handleMessage(message);
	}
}
