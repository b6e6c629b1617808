/*
 * Runnable that asks the message center to reload by sending a what 1 message to the activity's
 * handler, so loadMessages runs on the handler's thread.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class MessageCenterRefreshRunnable implements Runnable {
    final MessagecenterActivity messageCenterActivity;

    MessageCenterRefreshRunnable(MessagecenterActivity context) {
        messageCenterActivity = context;
    }

    @Override
    public void run() {
        Message m = new Message();
        m.what = 1;
        messageCenterActivity.handler.sendMessage(m);
    }
}
