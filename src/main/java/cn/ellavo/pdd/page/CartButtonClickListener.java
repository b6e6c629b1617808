package cn.ellavo.pdd.page;

import android.view.View;

/**
 * Click handler that only calls show() on the cart screen's sharewx; it changes no state of its
 * own.
 */
class CartButtonClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	CartButtonClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		cart.sharewx.show();
	}
}
