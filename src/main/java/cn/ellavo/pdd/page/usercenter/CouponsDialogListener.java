/*
 * Dialog button handler that empties the coupon input field, reached through the alert listener's
 * activity, and then cancels the dialog.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.DialogInterface;

class CouponsDialogListener implements DialogInterface.OnClickListener {
	final CouponsAlertListener parentListener;
	
	CouponsDialogListener(CouponsAlertListener parentListener) {
		this.parentListener = parentListener;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parentListener.activity.couponEdit.setText("");
		dialog.cancel();				
	}
}
