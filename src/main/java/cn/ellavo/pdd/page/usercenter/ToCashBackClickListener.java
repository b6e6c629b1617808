/*
 * Finishes the held ToCashActivity whenever the view this listener is attached to is clicked.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class ToCashBackClickListener implements View.OnClickListener {
	final ToCashActivity activity;
	ToCashBackClickListener(ToCashActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
