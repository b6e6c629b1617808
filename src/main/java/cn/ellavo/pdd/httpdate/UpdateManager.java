/*
 * Looks up a newer version through UmengUpdateAgent and, when one is found, shows a dialog whose
 * button and cancel handlers are both given this manager. exitApp closes every activity that
 * AppClose tracks and then kills the process.
 */
package cn.ellavo.pdd.httpdate;

import android.app.AlertDialog;
import android.content.Context;

import com.umeng.update.UmengUpdateAgent;

import cn.ellavo.pdd.page.AppClose;

/**
 * Asks the update service for a newer version; when there is one, the app must be updated before
 * it is used: the dialog's button and cancelling it both end the app.
 */
public class UpdateManager {
	final Context context;
	boolean cancelled;

	public UpdateManager(Context context) {
		this.context = context;
	}

	public void checkForUpdate() {
		String version = UmengUpdateAgent.newVersion(context);
		// A null version means no newer one is known, so no dialog is shown.
		if (version == null) {
			return;
		}
		AlertDialog dialog = new AlertDialog.Builder(context).setTitle("发现新版本 " + version)
				.setMessage("请更新到新版本后使用").setPositiveButton("确定", new UpdatePositiveListener(this)).create();
		dialog.setOnCancelListener(new UpdateCancelListener2(this));
		dialog.show();
	}

	/**
	 * finishAll runs first so the tracked activities finish; once killProcess runs, no more code
	 * runs in this process.
	 */
	void exitApp() {
		AppClose.getInstance().finishAll();
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
