/*
 * Click handler on the customer detail screen that passes the clicked view to
 * Distribution_CustomerItem.showPhonePopup.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class CustomerItemActionClickListener implements View.OnClickListener {

	final Distribution_CustomerItem activity;
	
	CustomerItemActionClickListener(Distribution_CustomerItem activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {	
		activity.showPhonePopup(v);
	}
}
