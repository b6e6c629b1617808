/*
 * Closes the customer service screen when the attached view is clicked.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class CustomerServiceBackListener implements View.OnClickListener {
	final CustomerserviceActivity activity;
	
	CustomerServiceBackListener(CustomerserviceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
