/*
 * Reloads coupons when a message with what equal to 1 arrives; every message is then passed on to
 * the base Handler.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class CouponsHandler extends Handler {
    final CouponsActivity activity;
	
	CouponsHandler(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {			
		switch (msg.what) {
		case 1:
			activity.loadCoupons();
			break;
		}
		super.handleMessage(msg);
	}
}
