/*
 * Runnable that sends message code 1 to QRcodeActivaty's handler, so loadInviteInfo runs on the
 * handler's thread rather than on the caller's.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class QRcodeLoadTask implements Runnable {
	final QRcodeActivaty activity;

	QRcodeLoadTask(QRcodeActivaty qrcodeactivaty) {
		activity = qrcodeactivaty;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		activity.handler.sendMessage(message);
	}
}
