/*
 * Posts a what-1 message to activity.handler, so TeamHandler runs the search on its own thread no
 * matter which thread calls run.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class TeamRequestRunnable implements Runnable {
	
	final Distribution_Team activity;
	
	TeamRequestRunnable(Distribution_Team activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		// 发送消息
		activity.handler.sendMessage(msg);
	}
}
