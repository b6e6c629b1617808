/*
 * Home page click handler that starts the usercenter Distribution activity. The home page is not
 * finished, so going back returns to it.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.usercenter.Distribution;

class DistributionClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    DistributionClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        // Opens the distribution screen with distitle "hpImg2".
        Intent intent = new Intent();
        intent.putExtra("distitle", "hpImg2");
        intent.setClass(homePage, Distribution.class);
        homePage.startActivity(intent);
    }
}
