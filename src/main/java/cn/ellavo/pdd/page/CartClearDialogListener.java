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
		cart.userPrefsEditor.remove("searchName");
		cart.userPrefsEditor.putBoolean("login2", false);
		cart.userPrefsEditor.remove("brand_id");
		cart.userPrefsEditor.remove("brand_name");
		cart.userPrefsEditor.commit();
		cart.popupWindow.dismiss();
		cart.app.getTabHost().setCurrentTab(2);
		cart.app.getTabHost().setCurrentTab(3);
		cart.app.getRadioTab4().setChecked(true);
		AppClose.getInstance().finishAllExceptHome();
	}
}
