/*
 * Handler that reloads the message center on the thread it was created on. A message with what 1
 * calls loadMessages, and other codes are ignored. MessageCenterRefreshRunnable sends the what 1
 * message.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class MessageCenterHandler extends Handler {
    final MessagecenterActivity messageCenterActivity;

    MessageCenterHandler(MessagecenterActivity context) {
        super();
        messageCenterActivity = context;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                messageCenterActivity.loadMessages();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
