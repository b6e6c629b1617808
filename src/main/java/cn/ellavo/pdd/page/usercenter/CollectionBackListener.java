/*
 * Back button of the favourites screen; finishing it returns to the previous screen on the back
 * stack.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class CollectionBackListener implements View.OnClickListener {
	final CollectionActivity activity;

	CollectionBackListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
