/*
 * Handler that runs AddressListActivity.loadAddressList() on its looper thread when a message with
 * what == 1 arrives; any other code only reaches the base handler.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class AddressListHandler extends Handler {

	final AddressListActivity activity;

	AddressListHandler(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.loadAddressList();
			break;
		}

		super.handleMessage(msg);
	}

}
