/*
 * Sends the user from the Distribution screen to RegisteredActivity and finishes Distribution, so
 * back from registration does not return to it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.RegisteredActivity;

class DistributionRegisterClickListener implements View.OnClickListener {
	
	final Distribution activity;

	DistributionRegisterClickListener(Distribution activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Intent intent = new Intent();
        intent.setClass(activity, RegisteredActivity.class);
        activity.startActivity(intent);
        activity.finish();
	}
}
