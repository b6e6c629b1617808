/*
 * Forwards any click on its view to AfReturnActivity.submitReturn, which holds all of the submit
 * logic.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class AfReturnSubmitClickListener implements View.OnClickListener {
	final AfReturnActivity activity;
	AfReturnSubmitClickListener(AfReturnActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.submitReturn();
	}

}
