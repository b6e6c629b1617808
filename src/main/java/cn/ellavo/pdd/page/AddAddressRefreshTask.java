/*
 * Posts a what=1 message to AddAddressActivity's handler, so requestVillages runs on the handler's
 * thread rather than on the thread running this task.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class AddAddressRefreshTask implements Runnable {
    final AddAddressActivity activity;

    AddAddressRefreshTask(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
