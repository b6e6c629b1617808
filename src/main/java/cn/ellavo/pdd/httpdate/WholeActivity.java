/*
 * Checks the active network each time the screen is created and, if there is none or it is not
 * available, offers to open the network settings. Subclasses get this check by calling
 * super.onCreate.
 */
package cn.ellavo.pdd.httpdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import cn.ellavo.pdd.page.PositiveClickListener;

/**
 * Base of the tab screens that load from the network: warns when there is no network.
 */
public class WholeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is connected, so null and unavailable
		// both lead to the dialog. The dialog does not block: the subclass's onCreate goes on once
		// this returns.
		NetworkInfo info = manager.getActiveNetworkInfo();
		if (info == null || !info.isAvailable()) {
			new AlertDialog.Builder(this).setTitle("没有可用的网络").setMessage("是否对网络进行设置?")
					.setPositiveButton("是", new PositiveClickListener(this))
					.setNegativeButton("否", new NetworkErrorListener(this)).show();
		}
	}
}
