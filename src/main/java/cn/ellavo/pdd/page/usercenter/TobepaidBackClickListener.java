/*
 * Finishes the held TobepaidActivity whenever the view this listener is attached to is clicked.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class TobepaidBackClickListener implements View.OnClickListener {
	final TobepaidActivity activity;
	TobepaidBackClickListener(TobepaidActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
