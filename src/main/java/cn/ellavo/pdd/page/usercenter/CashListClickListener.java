/*
 * Click listener that opens CashListActivity from MyOrderActivity through an explicit intent with
 * no extras, so the target screen gets nothing from it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

class CashListClickListener implements View.OnClickListener {
	final MyOrderActivity activity;

	CashListClickListener(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, CashListActivity.class);
		activity.startActivity(intent);
	}
}
