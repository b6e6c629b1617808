/*
 * Message handler for PersonalStoreActivity: code 1 calls loadGoods, and code 2 shows logoBitmap
 * in logoView if that view exists. Other codes reach only the base handler.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class PersonalStoreHandler extends Handler {
	final PersonalStoreActivity personalStoreActivity;

	PersonalStoreHandler(PersonalStoreActivity personalstoreactivity) {
		personalStoreActivity = personalstoreactivity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:

			personalStoreActivity.loadGoods();
			break;
		case 2:

			if (!(personalStoreActivity.logoView == null)) {
				personalStoreActivity.logoView.setImageBitmap(personalStoreActivity.logoBitmap);
			}

			break;
		}

		super.handleMessage(msg);
	}
}
