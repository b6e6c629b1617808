/*
 * Dialog button listener that cancels its own dialog whichever button was pressed, so any cancel
 * listener set on that dialog also runs.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.DialogInterface;

class PaidInfoDialogCancelListener implements android.content.DialogInterface.OnClickListener {
	final PaidInfoActivity activity;

	PaidInfoDialogCancelListener(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
