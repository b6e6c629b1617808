/*
 * Shop street handler. Message code 1, which ShopStreetRefreshTask posts, requests the stores from
 * storeListUrl, and other codes do nothing.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class ShopStreetHandler extends Handler {
    final ShopStreetActivity owner;

    ShopStreetHandler(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.requestStores(owner.storeListUrl);
        }
        super.handleMessage(msg);
    }
}
