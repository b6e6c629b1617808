/*
 * Share button listener that shows QRcodeActivaty's shareDialog, which must already exist when the
 * button is first clicked.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
	final QRcodeActivaty activity;

	ShareClickListener(QRcodeActivaty qrcodeactivaty) {
		activity = qrcodeactivaty;
	}

	@Override
	public void onClick(View view) {
		activity.shareDialog.show();
	}
}
