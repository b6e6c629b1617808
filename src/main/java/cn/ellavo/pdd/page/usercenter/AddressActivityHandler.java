/*
 * Dispatches messages arriving on this handler's thread: what equal to 1 reloads the activity's
 * address list, and every message then reaches the base Handler.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class AddressActivityHandler extends Handler {
    final AddressActivity activity;
	
	AddressActivityHandler(AddressActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {	
		switch (msg.what) {
		case 1:
			activity.loadAddresses();
			break;
		}
		super.handleMessage(msg);
	}
}
