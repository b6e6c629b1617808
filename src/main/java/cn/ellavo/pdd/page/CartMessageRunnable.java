/*
 * Background task that posts a Message with what = 2 to ShoppingCartActivity's handler, reached
 * through the CartListListener that scheduled it.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

// 发送消息到handler的运行任务
class CartMessageRunnable implements Runnable {
    final CartListListener parentListener;

    CartMessageRunnable(CartListListener listener) {
        parentListener = listener;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 2;
        parentListener.cartActivity.handler.sendMessage(msg);
    }
}
