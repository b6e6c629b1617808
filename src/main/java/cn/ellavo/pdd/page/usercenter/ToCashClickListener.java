/*
 * Click listener that opens ToCashActivity from MyOrderActivity through an explicit intent with no
 * extras.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

class ToCashClickListener implements View.OnClickListener {
	final MyOrderActivity activity;

	ToCashClickListener(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity, ToCashActivity.class);
		activity.startActivity(intent);
	}
}
