/*
 * Main-thread message handler for the goods-cart screen. The no-argument Handler constructor binds
 * to the creating thread's Looper, so it must be built on a thread that has one. Message 0x01 runs
 * the screen's setup and loading calls in a fixed order. Message 0x02 renders content as HTML in
 * webView and attaches it to webLayout.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class ClassificationGoodsCartHandler extends Handler {
	final ClassificationGoodsCart cart;

	ClassificationGoodsCartHandler(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0x01:
				// These calls run in this exact order on one message; keep the sequence intact
				// when adding steps.
				this.cart.backs();
				this.cart.Animation();
				this.cart.getData();
				this.cart.getPromote();
				this.cart.dataLoad();
				this.cart.colllection();
				this.cart.goodsPromote();
				this.cart.animation();
				this.cart.openKF();
				this.cart.jitui();
				break;

			case 0x02:
				// The base URL is null, so relative links in content have no base to resolve
				// against.
				this.cart.webView.loadDataWithBaseURL(null, this.cart.content, "text/html", "utf-8", null);
				// Sending this message twice would add the same webView twice, and Android rejects
				// a view that already has a parent.
				this.cart.webLayout.addView(this.cart.webView);
				break;
		}

		super.handleMessage(msg);
	}
}
