/*
 * No delay is applied: the message goes out as soon as the thread runs, and the handler processes
 * it on its own thread.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

/**
 * 向页面 handler 发送 what 为 1 的消息的线程.
 */
class DelayedMessageThread extends Thread {
	final ClassificationGoodsCart cart;

	DelayedMessageThread(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 1;
		cart.handler.sendMessage(message);
	}
}
