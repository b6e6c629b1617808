/*
 * Finishing the activity returns to whatever screen is below it on the back stack.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

/**
 * Back button handler. It finishes the cash list screen.
 */
class CashListBackListener implements View.OnClickListener {
	final CashListActivity activity;
	CashListBackListener(CashListActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
