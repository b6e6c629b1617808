/*
 * Closes the order screen when the attached view is clicked, by calling finish on the
 * Distribution_order it was given.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

/**
 * 返回按钮的监听
 * 
 */
class DistributionOrderBackListener implements View.OnClickListener{

	final Distribution_order orderScreen;

	DistributionOrderBackListener (Distribution_order screen) {
		this.orderScreen = screen;
	}

	@Override
	public void onClick(View view) {
		orderScreen.finish();
	}

}
