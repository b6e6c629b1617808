/*
 * Click listener that opens Distribution_order from MyOrderActivity through an explicit intent
 * with no extras, so the target screen gets nothing from it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

class DistributionOrderClickListener implements View.OnClickListener {
	final MyOrderActivity activity;

	DistributionOrderClickListener(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, Distribution_order.class);
		activity.startActivity(intent);
	}
}
