/*
 * Back button for DistributionActivity; finish closes it and returns to the activity that launched
 * it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class DistributionActivityBackClickListener implements View.OnClickListener {

	final DistributionActivity activity;

	DistributionActivityBackClickListener(DistributionActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
