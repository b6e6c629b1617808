/*
 * Click handler that opens the user center: logged-in users switch to the fifth tab (index 4),
 * while others are sent to the login screen.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class HomeUserTabClickListener implements View.OnClickListener {
	final HomePageActivity activity;

    HomeUserTabClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The "login2" flag is reset to false on every click, before the login check.
		activity.userEditor.putBoolean("login2", false);
		activity.userEditor.commit();
		// 判断是否登录
		if (activity.userPrefs.getString("user_id", "").equals("")) {
			intent.setClass(activity, LoginActivity.class);
			activity.startActivity(intent);
		} else {
			activity.app.getTabHost().setCurrentTab(4);
			activity.app.getRadioTab5().setChecked(true);
		}
	}

}
