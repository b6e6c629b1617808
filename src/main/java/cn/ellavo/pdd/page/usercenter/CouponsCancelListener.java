/*
 * Dialog button handler that only cancels the dialog it belongs to, whichever button was pressed.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.DialogInterface;

class CouponsCancelListener implements DialogInterface.OnClickListener {
	final CouponsActivity activity;
	
	CouponsCancelListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
