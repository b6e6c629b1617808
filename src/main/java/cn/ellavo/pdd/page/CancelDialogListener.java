/*
 * Dialog button listener for AddAddressActivity that only cancels the dialog and leaves the
 * activity's fields untouched.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

	final AddAddressActivity activity;

	CancelDialogListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
