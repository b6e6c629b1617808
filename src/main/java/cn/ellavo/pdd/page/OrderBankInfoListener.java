/*
 * Click handler on the order-submitted screen that opens BankInfoActivity with an empty intent,
 * keeping OrderSubSuccessActivity on the back stack so Back returns to it.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class OrderBankInfoListener implements android.view.View.OnClickListener {
	final OrderSubSuccessActivity orderSubSuccessActivity;

	OrderBankInfoListener(OrderSubSuccessActivity ordersubsuccessactivity) {
		orderSubSuccessActivity = ordersubsuccessactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(orderSubSuccessActivity, BankInfoActivity.class);
		orderSubSuccessActivity.startActivity(intent);
	}
}
