/*
 * Opens the message center. A userId of "0" means not logged in and opens LoginActivity; otherwise
 * UserWeb loads the msg_list page for that user under the given title.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.httpdate.ApiUrls;

class HomeMessageClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    HomeMessageClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        // userId must be non-null, or equals throws; "0" is its logged-out value.
        if (homePage.userId.equals("0")) {
            Intent intent = new Intent();
            intent.setClass(homePage, LoginActivity.class);
            homePage.startActivity(intent);
            return;
        } else {
            Intent intent1 = new Intent();
            // The page address is baseUrl plus the msg_list query with uid appended, e.g. userId
            // 42 gives an address ending in &uid=42.
            intent1.putExtra("webId", (new StringBuilder(String.valueOf(ApiUrls.baseUrl))).append("index.php?c=u&a=msg_list&uid=").append(homePage.userId).toString());
            intent1.putExtra("title", "消息中心");
            intent1.setClass(homePage, UserWeb.class);
            homePage.startActivity(intent1);
            return;
        }
    }
}
