/*
 * Closes the coupons screen when the view it is attached to is clicked.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class CouponsBackListener implements View.OnClickListener {
	final CouponsActivity activity;
	
	CouponsBackListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View arg0) {
		activity.finish();
	}
}
