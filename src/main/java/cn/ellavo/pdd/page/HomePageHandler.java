/*
 * Handler for HomePageActivity. Message 1, which the refresh runnables send, reloads category
 * goods; every message is then passed to the base handleMessage.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class HomePageHandler extends Handler {
    final HomePageActivity homePage;

    HomePageHandler(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;

            case 1:
                homePage.loadCategoryGoods();
                break;
        }
        super.handleMessage(msg);
    }
}
