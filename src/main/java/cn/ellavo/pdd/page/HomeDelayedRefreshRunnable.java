/*
 * Sends message 1 to the home page handler when run. HomePageHandler answers that message by
 * calling loadCategoryGoods on the handler's thread.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class HomeDelayedRefreshRunnable implements Runnable {
    final HomePageActivity homePage;

    HomeDelayedRefreshRunnable(HomePageActivity homepageactivity) {
        homePage = homepageactivity;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        homePage.handler.sendMessage(message);
    }
}
