/*
 * Forwards any click on its view to ToCashActivity.validateAndSubmit, which holds all of the
 * checking and sending.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class ToCashSubmitClickListener implements View.OnClickListener {
	final ToCashActivity activity;
	ToCashSubmitClickListener(ToCashActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.validateAndSubmit();
	}

}
