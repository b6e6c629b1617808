/*
 * Opens the Distribution screen from DistributionActivity with the extra distitle set to "db";
 * DistributionActivity stays open beneath it, so back returns there.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

class DistributionOpenClickListener implements View.OnClickListener {
	
	final DistributionActivity activity;

	DistributionOpenClickListener(DistributionActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("distitle", "db");
		intent.setClass(activity, Distribution.class);
		activity.startActivity(intent);
	}
}
