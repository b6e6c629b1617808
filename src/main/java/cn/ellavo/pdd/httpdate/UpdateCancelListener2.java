/*
 * When the dialog is cancelled, it sets the update manager's cancelled flag and then calls that
 * manager's exitApp method.
 */
package cn.ellavo.pdd.httpdate;

import android.content.DialogInterface;

class UpdateCancelListener2 implements DialogInterface.OnCancelListener{
	final UpdateManager updateManager;
	UpdateCancelListener2(UpdateManager  updateManager) {
		this.updateManager = updateManager;
	}
	@Override
	public void onCancel(DialogInterface arg0) {
		updateManager.cancelled = true;
		updateManager.exitApp();
	}
}
