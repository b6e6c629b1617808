/*
 * Sends the user from the Distribution screen to LoginActivity; because Distribution is finished,
 * back from login does not return to it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.LoginActivity;

class DistributionLoginClickListener implements View.OnClickListener {
	
	final Distribution activity;

	DistributionLoginClickListener(Distribution activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
