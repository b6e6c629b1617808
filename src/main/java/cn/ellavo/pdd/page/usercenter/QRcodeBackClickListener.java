/*
 * Back-button listener that closes QRcodeActivaty by calling finish.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class QRcodeBackClickListener implements View.OnClickListener {
	final QRcodeActivaty activity;

	QRcodeBackClickListener(QRcodeActivaty qrcodeactivaty) {
		activity = qrcodeactivaty;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
