/*
 * Click handler on the cart popup. It clears the search and brand keys, sets login2 false, closes
 * the popup, switches to tab 3 with the fourth radio checked, and finishes every activity except
 * home. Unlike checkout, it leaves "sx" and "sxx" in place.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CartClearDialogListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	CartClearDialogListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		cart.u.remove("searchName");
		cart.u.putBoolean("login2", false);
		cart.u.remove("brand_id");
		cart.u.remove("brand_name");
		cart.u.commit();
		// The popup is dismissed before the activities are finished, so no window is left attached
		// to a closing screen.
		cart.popupWindow.dismiss();
		cart.app.getTabHost().setCurrentTab(2);
		cart.app.getTabHost().setCurrentTab(3);
		cart.app.getRadioTab4().setChecked(true);
		AppClose.getInstance().finishAllExceptHome();
	}
}
