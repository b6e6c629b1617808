/*
 * Handler for QRcodeActivaty. Code 1 starts loadInviteInfo, and code 2 shows qrBitmap, which
 * QrcodeDownloadTask sets before sending that code; other codes are ignored.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class QRcodeHandler extends Handler {
	final QRcodeActivaty activity;

	QRcodeHandler(QRcodeActivaty qrcodeactivaty) {
		activity = qrcodeactivaty;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 1:
			activity.loadInviteInfo();
			break;
		case 2:
			activity.qrImage.setImageBitmap(activity.qrBitmap);
		}
		super.handleMessage(message);
	}
}
