/*
 * Click handler that asks the activity to add a coupon.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class CouponsRefreshClickListener implements View.OnClickListener {
	final CouponsActivity activity;
	
	CouponsRefreshClickListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.addCoupon();
	}
}
