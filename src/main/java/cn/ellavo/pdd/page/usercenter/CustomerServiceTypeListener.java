/*
 * Records which of five type buttons was clicked by storing its index, "0" to "4", in the
 * activity's feedbackType; a click from any other view keeps the previous value.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.R;

class CustomerServiceTypeListener implements View.OnClickListener {
	final CustomerserviceActivity activity;
	
	CustomerServiceTypeListener(CustomerserviceActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.CStype1:
			activity.feedbackType = "0";
			break;
		case R.id.CStype2:
			activity.feedbackType = "1";
			break;
		case R.id.CStype3:
			activity.feedbackType = "2";
			break;
		case R.id.CStype4:
			activity.feedbackType = "3";
			break;
		case R.id.CStype5:
			activity.feedbackType = "4";
			break;
		}
	}
}
