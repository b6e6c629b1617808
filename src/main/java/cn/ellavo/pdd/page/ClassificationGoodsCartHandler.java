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
				this.cart.bindBackButton();
				this.cart.loadPicList();
				this.cart.loadGoodsDetail();
				this.cart.loadPromotion();
				this.cart.loadProperties();
				this.cart.initCollection();
				this.cart.loadPackageGoods();
				this.cart.bindImageButton();
				this.cart.bindCustomerService();
				this.cart.loadRelated();
				break;

			case 0x02:
				this.cart.webView.loadDataWithBaseURL(null, this.cart.promoteUrl, "text/html", "utf-8", null);
				this.cart.webLayout.addView(this.cart.webView);
				break;
		}

		super.handleMessage(msg);
	}
}
