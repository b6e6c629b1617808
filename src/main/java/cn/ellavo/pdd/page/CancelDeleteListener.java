/*
 * Negative button of the delete confirmation dialog; it only cancels the dialog, so no request is
 * sent.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;

class CancelDeleteListener implements DialogInterface.OnClickListener {

	final AddressLongClickListener owner;

	CancelDeleteListener(AddressLongClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
