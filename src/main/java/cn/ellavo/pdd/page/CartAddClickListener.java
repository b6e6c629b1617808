/*
 * Click handler that sets url to "cart", asks the screen to submit the goods through dataLoadCart,
 * then writes "sx" through u and commits it.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.view.View;

class CartAddClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	CartAddClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@SuppressLint("WorldReadableFiles")
	@Override
	public void onClick(View view) {
		// CartSubmitListener branches on this value; "cart" makes a successful reply show the
		// added toast and set b1.
		cart.url = "cart";
		cart.dataLoadCart(view);
		cart.u.putString("sx", "sx");
		cart.u.commit();
	}
}
