package cn.ellavo.pdd.page;

import android.view.View;

class QuantityIncreaseClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	QuantityIncreaseClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		if (!cart.quantityEdit.getText().toString().equals("")) {
			cart.pendingCount = Integer.valueOf(cart.quantityEdit.getText().toString());
		}
		cart.quantityEdit.setText(String.valueOf(++ cart.pendingCount));
		cart.buyNumber = cart.quantityEdit.getText().toString();
		cart.loadPrice();
	}

}
