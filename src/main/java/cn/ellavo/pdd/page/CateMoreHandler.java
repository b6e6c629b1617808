/*
 * Handler that calls CateMoreActivity.loadGoods() when a what == 1 message arrives, as
 * CateMoreRefreshRunnable sends; other codes have no effect here.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class CateMoreHandler extends Handler {

	final CateMoreActivity activity;

	CateMoreHandler(CateMoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadGoods();
			break;
		}

		super.handleMessage(msg);
	}

}
