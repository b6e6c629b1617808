/*
 * Retry click handler that also just opens the home page city picker.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class HomeRetryClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    HomeRetryClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        homePage.showCityPicker();
    }
}
