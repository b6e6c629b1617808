/*
 * Sends message code 1 to the activity's handler, so the address load runs on the handler's thread
 * rather than on whichever thread runs this task.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class AddressMessageTask implements Runnable {
	final AddressActivity activity;
	
	AddressMessageTask(AddressActivity activity) {
		this.activity = activity;
	}
	@Override
	public void run() {		
		Message message = new Message();		
		message.what = 1;		
		activity.handler.sendMessage(message);		
	}
}
