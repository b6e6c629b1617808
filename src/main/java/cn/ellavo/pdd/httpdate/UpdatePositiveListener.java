/*
 * Positive-button handler for an update dialog. It dismisses the dialog, sets the manager's
 * cancelled flag, then calls the manager's exitApp.
 */
package cn.ellavo.pdd.httpdate;

import android.content.DialogInterface;

class UpdatePositiveListener implements DialogInterface.OnClickListener{
	final UpdateManager updateManager;
	UpdatePositiveListener(UpdateManager updateManager) {
		this.updateManager = updateManager;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		updateManager.cancelled = true;
		updateManager.exitApp();
	}
}
