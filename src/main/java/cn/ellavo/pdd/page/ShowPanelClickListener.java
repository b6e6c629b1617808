package cn.ellavo.pdd.page;

import android.view.View;

class ShowPanelClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	ShowPanelClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		cart.relatedLayout.setVisibility(View.VISIBLE);
		cart.relatedIcon.setVisibility(View.VISIBLE);
		cart.webLayout.setVisibility(View.GONE);
		cart.webIcon.setVisibility(View.GONE);
	}
}
