/*
 * Click handler that selects tab index 4 and its fifth radio button, keeping the two in step, then
 * calls exitApp on the order-submitted screen.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class OrderMineTabListener implements android.view.View.OnClickListener {
	final OrderSubSuccessActivity orderSubSuccessActivity;

	OrderMineTabListener(OrderSubSuccessActivity ordersubsuccessactivity) {
		orderSubSuccessActivity = ordersubsuccessactivity;
	}

	@Override
	public void onClick(View v) {
		orderSubSuccessActivity.app.getTabHost().setCurrentTab(4);
		orderSubSuccessActivity.app.getRadioTab5().setChecked(true);
		orderSubSuccessActivity.exitApp();
	}
}
