/*
 * Maps a tapped row position to the coupon at the same index and asks the activity to confirm
 * deleting it by bonusSn; a position past the end of the list is caught and only printed.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;
import android.widget.AdapterView;

class CouponsItemClickListener implements AdapterView.OnItemClickListener {
	final CouponsActivity activity;
	
	CouponsItemClickListener(CouponsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		String couponId = null;
		try {
			couponId = activity.coupons
					.get(arg2).bonusSn;
			activity.showDeleteConfirm(couponId);			
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
}
