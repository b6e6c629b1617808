/*
 * Runnable scheduled by DetailHtmlLoader that sends a message with what = 2 to the goods detail
 * page handler after cart.content has been set.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class HtmlLoadedNotifier implements Runnable {
	final DetailHtmlLoader loader;

	HtmlLoadedNotifier(DetailHtmlLoader loader) {
		this.loader = loader;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 2;
		loader.cart.handler.sendMessage(message);
	}
}
