/*
 * Closes the order detail screen on click by calling finish on the Distribution_orderItem passed
 * to the constructor.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class DistributionOrderItemBackListener implements View.OnClickListener{

	final Distribution_orderItem orderItemScreen;

	DistributionOrderItemBackListener (Distribution_orderItem item) {
		this.orderItemScreen = item;
	}

	@Override
	public void onClick(View view) {
		orderItemScreen.finish();
	}

}
