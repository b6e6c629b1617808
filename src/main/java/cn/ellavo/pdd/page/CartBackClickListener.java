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
		if (cart.userPrefs.getString("sx", "").equals("")
				|| cart.userPrefs.getString("sxx", "").equals("")) {
			cart.finish();
		} else {
			cart.userPrefsEditor.remove("sx");
			cart.userPrefsEditor.remove("sxx");
			cart.userPrefsEditor.commit();
			cart.app.getTabHost().setCurrentTab(0);
			cart.app.getRadioTab1().setChecked(true);
			AppClose.getInstance().finishAllExceptHome();
		}

	}
}
