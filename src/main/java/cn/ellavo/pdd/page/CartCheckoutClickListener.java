/*
 * Checkout click handler. If b1 is already true it resets search and brand state and jumps to the
 * fourth tab; otherwise it submits the goods with url "cart2" first.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.view.View;

class CartCheckoutClickListener implements View.OnClickListener {

	final ClassificationGoodsCart cart;

	CartCheckoutClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@SuppressLint("WorldReadableFiles")
	@Override
	public void onClick(View view) {
		// b1 becomes true only in CartSubmitListener, after a "cart" submit succeeds, so in that
		// case no second request is sent.
		if (cart.b1 == true) {
			// 已加入购物车，直接结算
			cart.u.remove("searchName");
			cart.u.putBoolean("login2", false);
			cart.u.remove("brand_id");
			cart.u.remove("brand_name");
			cart.u.remove("sx");
			cart.u.remove("sxx");
			cart.u.commit();
			// This clearing and tab sequence matches CartClearDialogListener and the "cart2"
			// branch of CartSubmitListener; keep the three in step when changing one.
			cart.app.getTabHost().setCurrentTab(2);
			cart.app.getTabHost().setCurrentTab(3);
			cart.app.getRadioTab4().setChecked(true);
			AppClose.getInstance().finishAllExceptHome();
		} else {
			// 未加入购物车
			cart.url = "cart2";
			// With url "cart2", a successful reply makes CartSubmitListener run the same reset and
			// tab switch.
			cart.dataLoadCart(view);
		}
	}
}
