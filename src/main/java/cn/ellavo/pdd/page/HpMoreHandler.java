/*
 * Handler for the more-goods screen: a message with what = 1 triggers loadGoods, and other codes
 * are ignored.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class HpMoreHandler extends Handler {
	final HpMoreActivity activity;

    HpMoreHandler(HpMoreActivity activity) {
        this.activity = activity;
    }

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadGoods();
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
