/*
 * Switches the main tab host to tab index 1 and checks the second radio button so the tab bar
 * matches the shown tab.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class HomeTabClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    HomeTabClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        homePage.app.getTabHost().setCurrentTab(1);
        homePage.app.getRadioTab2().setChecked(true);
    }
}
