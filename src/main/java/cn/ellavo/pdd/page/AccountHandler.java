/*
 * Runs AccountActivity's network and order steps on the thread of the looper this handler was
 * created with, chosen by the message's what code: 1 starts the six loading requests, 2 submits
 * the order, and 3 or 4 store a status letter on the activity and request a total price for that
 * letter.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class AccountHandler extends Handler {
    final AccountActivity activity;

    AccountHandler(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Unknown what codes do nothing here and only reach the base handler.
        switch (msg.what) {
            case 1:
                activity.requestUserAddress();
                activity.requestAccount();
                activity.requestGift();
                activity.requestDistribution();
                activity.requestPayment();
                activity.requestCoupons();
                break;
            case 2:
                activity.submitOrder();
                break;
            case 3:
                activity.orderStatusText = "d";
                activity.requestTotalPrice(activity.orderStatusText);
                break;
            case 4:
                activity.orderStatusText = "p";
                activity.requestTotalPrice(activity.orderStatusText);
                break;
        }
        super.handleMessage(msg);
    }
}
