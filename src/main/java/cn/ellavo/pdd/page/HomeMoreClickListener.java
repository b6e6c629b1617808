/*
 * Opens HpMoreActivity from one of the two "more" buttons on the home page. Both list URLs are
 * rebuilt from the current cityId and userId on every click, and the tapped view's id picks which
 * URL and type are sent.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.R;

class HomeMoreClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    HomeMoreClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        // cityName and provinceName hold URLs here. Each is its base URL followed by cityId,
        // &uid=userId and &identity=1, e.g. cityId 5 and userId 9 append 5&uid=9&identity=1.
        homePage.cityName = (new StringBuilder(String.valueOf(homePage.bestGoodsUrl))).append(homePage.cityId).append("&uid=").append(homePage.userId).append("&identity=1").toString();
        homePage.provinceName = (new StringBuilder(String.valueOf(homePage.newGoodsUrl))).append(homePage.cityId).append("&uid=").append(homePage.userId).append("&identity=1").toString();
        Intent intent = new Intent();
        switch (view.getId()) {
            // A view id other than the two buttons starts nothing, though both URLs have already
            // been rebuilt.
            default:
                break;

            case R.id.hpTim1:
                intent.putExtra("type", "best");
                intent.putExtra("typet", "特惠商品");
                intent.putExtra("tyurl", homePage.cityName);
                intent.putExtra("tyuid", homePage.userId);
                intent.setClass(homePage, HpMoreActivity.class);
                homePage.startActivity(intent);
                break;

            case R.id.hpTim2:
                intent.putExtra("type", "new");
                intent.putExtra("typet", "新品推荐");
                intent.putExtra("tyurl", homePage.provinceName);
                intent.putExtra("tyuid", homePage.userId);
                intent.setClass(homePage, HpMoreActivity.class);
                homePage.startActivity(intent);
                break;
        }
    }
}
