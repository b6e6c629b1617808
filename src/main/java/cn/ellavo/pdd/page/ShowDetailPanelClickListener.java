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

    /**
     * Loads the detail, then shows the web layout and icon while hiding the related layout and
     * icon.
     */
    @Override
    public void onClick(View v) {
        cart.loadWebDetail();
        cart.webLayout.setVisibility(View.VISIBLE);
        cart.webIcon.setVisibility(View.VISIBLE);
        cart.relatedLayout.setVisibility(View.GONE);
        cart.relatedIcon.setVisibility(View.GONE);
    }
}
