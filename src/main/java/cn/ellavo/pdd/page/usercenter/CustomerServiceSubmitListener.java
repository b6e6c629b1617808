/*
 * Click handler that asks the activity to submit the feedback.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class CustomerServiceSubmitListener implements View.OnClickListener {
	final CustomerserviceActivity activity;
	
	CustomerServiceSubmitListener(CustomerserviceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.submitFeedback();
	}
}
