/*
 * Loads the user's personal info when a message with what equal to 1 arrives; every message then
 * goes on to the base Handler.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class CustomerServiceHandler extends Handler {
	final CustomerserviceActivity activity;
	
	CustomerServiceHandler(CustomerserviceActivity activity) {
		this.activity = activity;
	}
    @Override
	public void handleMessage(Message msg) {	
    	switch (msg.what) {
    	case 1:
    		activity.loadPersonalInfo();
    		break;
    	}
    	super.handleMessage(msg);
	}

}
