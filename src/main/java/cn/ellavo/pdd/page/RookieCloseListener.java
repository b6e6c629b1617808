/*
 * Click handler that closes the HomePageActivity_Rookie screen by finishing the activity given to
 * its constructor.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class RookieCloseListener implements View.OnClickListener {
	final HomePageActivity_Rookie activity;

    RookieCloseListener(HomePageActivity_Rookie activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
