/*
 * Click handler that shows jtll and goodsRelatedTV2 and hides the web layout and goodsWebViewTV2.
 * It switches the goods page from the web detail panel to the related panel.
 */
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
		cart.jtll.setVisibility(View.VISIBLE);
		cart.goodsRelatedTV2.setVisibility(View.VISIBLE);
		cart.webLayout.setVisibility(View.GONE);
		cart.goodsWebViewTV2.setVisibility(View.GONE);
	}
}
