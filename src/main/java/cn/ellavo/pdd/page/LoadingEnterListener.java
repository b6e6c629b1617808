/*
 * Click handler on the loading screen that stores the "oneimage" marker in userPrefs and then
 * opens MainActivity.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

class LoadingEnterListener implements android.view.View.OnClickListener {
	final MainActivityLoading loadingActivity;

	LoadingEnterListener(MainActivityLoading loadingactivity) {
		loadingActivity = loadingactivity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences.Editor prefsEditor = loadingActivity.userPrefs.edit();
		prefsEditor.putString("oneimage", "oneimage");
		// commit writes synchronously, so the marker is saved before the next screen starts.
		prefsEditor.commit();
		Intent intent = new Intent(loadingActivity, MainActivity.class);
		loadingActivity.startActivity(intent);
	}
}
