/*
 * Click handler that sorts the goods list by shop_price and reloads it. Each tap flips isLoading,
 * so the order alternates: DESC when the flag was false, ASC when it was true.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class PriceSortClickListener implements View.OnClickListener {
    final Classificationgoods goods;

    PriceSortClickListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        goods.sortField = "shop_price";
        if (!goods.isLoading) {
            goods.sortOrder = "DESC";
            goods.isLoading = true;
        } else {
            goods.sortOrder = "ASC";
            goods.isLoading = false;
        }
        goods.loadGoods();
    }
}
