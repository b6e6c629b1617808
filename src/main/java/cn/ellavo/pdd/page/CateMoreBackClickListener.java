/*
 * Back button handler for CateMoreActivity. It finishes the activity, returning to the screen
 * below it on the back stack.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CateMoreBackClickListener implements View.OnClickListener {

	final CateMoreActivity activity;

	CateMoreBackClickListener(final CateMoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
