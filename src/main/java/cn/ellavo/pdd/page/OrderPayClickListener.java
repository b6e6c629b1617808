/*
 * Click handler on the order-submitted screen that starts PayActivity from the zfbpay package with
 * an empty intent, passing no order details as extras and leaving the current screen open beneath
 * it.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.zfbpay.PayActivity;

class OrderPayClickListener implements android.view.View.OnClickListener {
	final OrderSubSuccessActivity orderSubSuccessActivity;

	OrderPayClickListener(OrderSubSuccessActivity ordersubsuccessactivity) {
		orderSubSuccessActivity = ordersubsuccessactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(orderSubSuccessActivity, PayActivity.class);
		orderSubSuccessActivity.startActivity(intent);
	}
}
