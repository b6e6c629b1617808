/*
 * Posts message code 3 to the AccountActivity handler, reached through paymentPage, so the work
 * runs on that handler's thread.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class MessageSendTask implements Runnable {
    final PaymentMethodClickListener owner;

    MessageSendTask(PaymentMethodClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 3;
        owner.paymentPage.accountActivity.handler.sendMessage(message);
    }

}
