/*
 * run starts MainActivity and then finishes the splash, so pressing back from the tabs does not
 * return to the splash.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;

/**
 * Ends the splash of a later start: opens the tabs and closes the splash.
 */
class LaunchRunnable implements Runnable {
	final MainActivityLoading2 activity;

	LaunchRunnable(MainActivityLoading2 activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.startActivity(new Intent(activity, MainActivity.class));
		activity.finish();
	}
}
