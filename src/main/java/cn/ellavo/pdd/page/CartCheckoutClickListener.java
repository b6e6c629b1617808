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
		if (cart.initialized == true) {
			// 已加入购物车，直接结算
			cart.userPrefsEditor.remove("searchName");
			cart.userPrefsEditor.putBoolean("login2", false);
			cart.userPrefsEditor.remove("brand_id");
			cart.userPrefsEditor.remove("brand_name");
			cart.userPrefsEditor.remove("sx");
			cart.userPrefsEditor.remove("sxx");
			cart.userPrefsEditor.commit();
			cart.app.getTabHost().setCurrentTab(2);
			cart.app.getTabHost().setCurrentTab(3);
			cart.app.getRadioTab4().setChecked(true);
			AppClose.getInstance().finishAllExceptHome();
		} else {
			// 未加入购物车
			cart.picUrl = "cart2";
			cart.addToCart(view);
		}
	}
}
