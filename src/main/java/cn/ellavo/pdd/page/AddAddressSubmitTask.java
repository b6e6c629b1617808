/*
 * Sends the same what=1 message as AddAddressRefreshTask, but reaches the activity through the
 * submit listener; the handler then calls requestVillages.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class AddAddressSubmitTask implements Runnable {
    final AddAddressSubmitListener listener;

    AddAddressSubmitTask(AddAddressSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        listener.activity.handler.sendMessage(msg);
    }
}
