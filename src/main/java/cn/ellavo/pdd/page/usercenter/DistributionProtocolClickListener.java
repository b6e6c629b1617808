/*
 * Opens UserProtocolActivity from the Distribution screen; Distribution is not finished, so the
 * user returns to it with back.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

class DistributionProtocolClickListener implements View.OnClickListener {
	
	final Distribution activity;

	DistributionProtocolClickListener(Distribution activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(activity,UserProtocolActivity.class);
        activity.startActivity(intent);
	}
}
