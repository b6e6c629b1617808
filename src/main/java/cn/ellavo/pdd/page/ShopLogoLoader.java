/*
 * Downloads the shop logo on a background thread into logoBitmap, then notifies the activity's
 * handler with message 2.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class ShopLogoLoader implements Runnable {
	final ShopInfoListener shopInfoListener;

	ShopLogoLoader(ShopInfoListener shopInfoListener) {
		this.shopInfoListener = shopInfoListener;
	}

	@Override
	public void run() {
		Message message = new Message();
		message.what = 2;
		shopInfoListener.activity.logoBitmap = shopInfoListener.activity.downloadBitmap(shopInfoListener.activity.s);
		// The download runs whatever s holds, but the message is sent only when s is longer than
		// 10 characters, so an empty s sends none.
		if (shopInfoListener.activity.s.length() > 10) {
			shopInfoListener.activity.handler.sendMessage(message);
		}
	}
}
