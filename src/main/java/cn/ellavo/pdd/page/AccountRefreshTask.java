/*
 * Posts a what=2 message to AccountActivity's handler from the background thread, so submitOrder
 * runs on the handler's thread instead.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class AccountRefreshTask implements Runnable {
    final AccountRefreshClickListener listener;

    AccountRefreshTask(AccountRefreshClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 2;
        listener.activity.handler.sendMessage(msg);
    }
}
