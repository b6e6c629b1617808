/*
 * Click handler on the order-submitted screen that opens ShopInfoActivity with a plain intent,
 * leaving OrderSubSuccessActivity open so Back comes back to it.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class OrderShopInfoListener implements android.view.View.OnClickListener {
	final OrderSubSuccessActivity orderSubSuccessActivity;

	OrderShopInfoListener(OrderSubSuccessActivity ordersubsuccessactivity) {
		orderSubSuccessActivity = ordersubsuccessactivity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(orderSubSuccessActivity, ShopInfoActivity.class);
		orderSubSuccessActivity.startActivity(intent);
	}
}
