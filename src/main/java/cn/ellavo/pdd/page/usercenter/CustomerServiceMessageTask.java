/*
 * Sends message code 1 to the activity's handler so the personal info load happens on the
 * handler's thread.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class CustomerServiceMessageTask implements Runnable {
	final CustomerserviceActivity activity;
	
	CustomerServiceMessageTask(CustomerserviceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {		
		Message message = new Message();		
		message.what = 1;		
		activity.handler.sendMessage(message);
	}
}
