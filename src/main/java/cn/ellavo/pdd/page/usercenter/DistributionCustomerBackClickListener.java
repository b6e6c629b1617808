/*
 * Back button for Distribution_Customer; finish closes that screen and returns to the activity
 * beneath it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class DistributionCustomerBackClickListener implements View.OnClickListener {

	final Distribution_Customer activity;

	DistributionCustomerBackClickListener(Distribution_Customer activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
