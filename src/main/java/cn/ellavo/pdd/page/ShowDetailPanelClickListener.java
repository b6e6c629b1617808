/*
 * Click handler that starts loading the web detail content, shows the web panel and its label, and
 * hides the recommended goods list and its label.
 */
package cn.ellavo.pdd.page;

import android.view.View;

/**
 * 商品详情页面 弹出图文详情面板点击监听器
 */
class ShowDetailPanelClickListener implements View.OnClickListener {
    final ClassificationGoodsCart cart;

    ShowDetailPanelClickListener(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        cart.loadWeb();
        cart.webLayout.setVisibility(View.VISIBLE);
        cart.goodsWebViewTV2.setVisibility(View.VISIBLE);
        cart.jtll.setVisibility(View.GONE);
        cart.goodsRelatedTV2.setVisibility(View.GONE);
    }
}
