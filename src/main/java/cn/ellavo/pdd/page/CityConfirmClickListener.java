/*
 * Confirms the district picked in the city popup of HomePageActivity. A district code of "0", or a
 * district still equal to the compared fixed text, only shows a toast. Otherwise the popup closes
 * and the district becomes the current city. The choice is saved through userInfoEditor, the ad
 * board is rebuilt and category goods are reloaded through the handler.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

class CityConfirmClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    CityConfirmClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        if (homePage.defaultDistrictCode.equals("0") || homePage.defaultDistrict.equals("\u8BF7\u9009\u62E9")) {
            Toast.makeText(homePage, "提示：请选择详细地理位置！", 800).show();
        } else {
            homePage.cityPopup.dismiss();
            homePage.textPicker.setText(homePage.defaultDistrict);
            homePage.cityId = homePage.defaultDistrictCode;
            // CityId is removed and committed before the new value is written. The last commit
            // saves both location names.
            homePage.userInfoEditor.remove("CityId");
            homePage.userInfoEditor.commit();
            homePage.userInfoEditor.putString("CityId", homePage.cityId);
            homePage.userInfoEditor.commit();
            homePage.userInfoEditor.putString("locationCity", homePage.defaultDistrict);
            homePage.userInfoEditor.putString("locationCitys", homePage.defaultCity);
            homePage.userInfoEditor.commit();
            homePage.llAdvertiseBoard.removeAllViews();
            homePage.loadSlider();
            // CityRefreshRunnable runs on BackgroundExecutor and posts message 1 back to the home
            // page handler.
            BackgroundExecutor.execute(new CityRefreshRunnable(this));
            homePage.homeScrollView.smoothScrollTo(0, 0);
        }
    }
}
