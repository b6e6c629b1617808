/*
 * Click handler that opens the home page city picker through showCityPicker.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class HomeRefreshClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    HomeRefreshClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        homePage.showCityPicker();
    }
}
