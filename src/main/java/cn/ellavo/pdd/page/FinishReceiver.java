/*
 * Broadcast receiver that finishes its BaseActivity on every broadcast it receives, ignoring the
 * intent's contents, then asks the runtime for garbage collection.
 */
package cn.ellavo.pdd.page;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {

	final BaseActivity activity;

	FinishReceiver(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context arg0, Intent arg1) {
		activity.finish();
		System.gc();
	}

}
