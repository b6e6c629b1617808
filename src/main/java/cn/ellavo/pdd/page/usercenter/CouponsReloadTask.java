/*
 * Sends message code 1 to the activity's handler so the coupon reload runs on the handler's
 * thread.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class CouponsReloadTask implements Runnable {
	final CouponsActivity activity;
	
	CouponsReloadTask(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {		
		Message message = new Message();		
		message.what = 1;		
		activity.handler.sendMessage(message);
	}
}
