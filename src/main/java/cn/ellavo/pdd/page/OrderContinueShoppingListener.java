/*
 * Click handler that switches the main tab host to tab 0, checks its first radio button to match,
 * then calls exitApp on the order-submitted screen.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class OrderContinueShoppingListener implements android.view.View.OnClickListener {
	final OrderSubSuccessActivity orderSubSuccessActivity;

	OrderContinueShoppingListener(OrderSubSuccessActivity ordersubsuccessactivity) {
		orderSubSuccessActivity = ordersubsuccessactivity;
	}

	@Override
	public void onClick(View v) {
		orderSubSuccessActivity.app.getTabHost().setCurrentTab(0);
		orderSubSuccessActivity.app.getRadioTab1().setChecked(true);
		orderSubSuccessActivity.exitApp();
	}
}
