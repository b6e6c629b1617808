/*
 * Sets login2 to false, then sends a user with no stored user_id to LoginActivity and a logged-in
 * user to the fifth tab.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class HomeLoginClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    HomeLoginClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        homePage.userEditor.putBoolean("login2", false);
        homePage.userEditor.commit();
        // An empty or missing user_id counts as logged out. Tab index 4 and radio tab 5 are
        // switched together so the tab bar matches the shown tab.
        if (homePage.userPrefs.getString("user_id", "").equals("")) {
            intent.setClass(homePage, LoginActivity.class);
            homePage.startActivity(intent);
            return;
        } else {
            homePage.app.getTabHost().setCurrentTab(4);
            homePage.app.getRadioTab5().setChecked(true);
            return;
        }
    }
}
