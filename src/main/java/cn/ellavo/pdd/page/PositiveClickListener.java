/*
 * Starts the system wireless settings screen from the given activity. The dialog button closes the
 * dialog by itself, and no result comes back to the app.
 */
package cn.ellavo.pdd.page;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * "是" of the no-network dialog: opens the system's network settings.
 */
public class PositiveClickListener implements DialogInterface.OnClickListener {

	final Activity activity;

	public PositiveClickListener(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
