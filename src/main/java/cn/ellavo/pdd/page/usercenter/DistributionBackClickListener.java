/*
 * Back button for the Distribution screen; finish closes it and returns to the previous activity.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class DistributionBackClickListener implements View.OnClickListener {

	final Distribution activity;

	DistributionBackClickListener(Distribution activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
