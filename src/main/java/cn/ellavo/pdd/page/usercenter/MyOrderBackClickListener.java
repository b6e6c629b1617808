/*
 * Back-button listener that closes MyOrderActivity by calling finish.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class MyOrderBackClickListener implements View.OnClickListener {
	final MyOrderActivity activity;

	MyOrderBackClickListener(MyOrderActivity myorderactivity) {
		activity = myorderactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
