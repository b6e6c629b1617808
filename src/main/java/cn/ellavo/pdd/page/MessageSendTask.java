package cn.ellavo.pdd.page;

import android.os.Message;

/**
 * Posts what=3 to the handler reached through three owner links.
 */
class MessageSendTask implements Runnable {
    final MessageTaskOwner owner;

    MessageSendTask(MessageTaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 3;
        owner.owner.owner.handler.sendMessage(message);
    }

}
