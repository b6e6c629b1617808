/*
 * Back-button listener that closes PaidInfoActivity by calling finish.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class PaidInfoBackClickListener implements View.OnClickListener {
	final PaidInfoActivity activity;

	PaidInfoBackClickListener(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
