/*
 * Back button handler for the goods-cart screen. It chooses between simply finishing and resetting
 * to the first tab.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CartBackClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	CartBackClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		// The tab-reset path runs only when "sx" and "sxx" are both non-empty. If either is
		// missing or empty, the screen just finishes.
		if (cart.user.getString("sx", "").equals("")
				|| cart.user.getString("sxx", "").equals("")) {
			cart.finish();
		} else {
			// Both keys are cleared before the jump, so a later back press on a fresh cart screen
			// takes the plain finish path.
			cart.u.remove("sx");
			cart.u.remove("sxx");
			cart.u.commit();
			cart.app.getTabHost().setCurrentTab(0);
			cart.app.getRadioTab1().setChecked(true);
			AppClose.getInstance().finishAllExceptHome();
		}

	}
}
