/*
 * Runnable that posts a what = 1 message to the more-goods handler, which makes it reload the
 * goods.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class HpMoreRefreshRunnable implements Runnable {
	final HpMoreActivity activity;

    HpMoreRefreshRunnable(HpMoreActivity activity) {
        this.activity = activity;
    }

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		activity.handler.sendMessage(msg);
	}
}
