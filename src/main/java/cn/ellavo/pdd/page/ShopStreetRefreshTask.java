/*
 * Posts message code 1 to the activity's handler. ShopStreetHandler answers it by requesting
 * stores from storeListUrl.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class ShopStreetRefreshTask implements Runnable {
    final ShopStreetActivity owner;

    ShopStreetRefreshTask(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        owner.handler.sendMessage(message);
    }
}
