/*
 * Finishes the held AfReturnActivity whenever the view this listener is registered on is clicked,
 * closing that screen.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class AfReturnBackClickListener implements View.OnClickListener {
	final AfReturnActivity activity;
	AfReturnBackClickListener(AfReturnActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
