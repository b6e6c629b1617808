/*
 * Dialog button handler that asks the activity to delete the coupon code captured at construction,
 * so each confirm dialog acts on exactly one coupon.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.DialogInterface;

class CouponsConfirmListener implements DialogInterface.OnClickListener {
	final CouponsActivity activity;
	private final String couponCode;
	
	CouponsConfirmListener(CouponsActivity activity, String couponCode) {
		this.activity = activity;
		this.couponCode = couponCode;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.deleteCoupon(couponCode);
	}
}
