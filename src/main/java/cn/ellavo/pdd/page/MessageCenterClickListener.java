/*
 * Message center entry that opens LoginActivity when userId is "0", and otherwise opens UserWeb on
 * that user's msg_list page.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.httpdate.ApiUrls;

class MessageCenterClickListener implements View.OnClickListener {
    final HomePageActivity homePage;

    MessageCenterClickListener(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void onClick(View view) {
        // userId must be non-null, or equals throws. Any value other than "0" counts as logged in.
        if (homePage.userId.equals("0")) {
            Intent intent = new Intent();
            intent.setClass(homePage, LoginActivity.class);
            homePage.startActivity(intent);
            return;
        } else {
            Intent intent1 = new Intent();
            // The address is baseUrl, then the msg_list query, then the user id, e.g. userId 7
            // gives an address ending in &uid=7.
            intent1.putExtra("webId", (new StringBuilder(String.valueOf(ApiUrls.baseUrl))).append("index.php?c=u&a=msg_list&uid=").append(homePage.userId).toString());
            intent1.putExtra("title", "消息中心");
            intent1.setClass(homePage, UserWeb.class);
            homePage.startActivity(intent1);
            return;
        }
    }
}
