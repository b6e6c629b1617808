/*
 * Back button for the Distribution_CustomerItem detail screen; finish closes it and returns to the
 * screen that opened it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class DistributionCustomerItemBackClickListener implements View.OnClickListener {

	final Distribution_CustomerItem activity;

	DistributionCustomerItemBackClickListener(Distribution_CustomerItem activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
