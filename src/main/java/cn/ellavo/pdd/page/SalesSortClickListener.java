package cn.ellavo.pdd.page;

import android.view.View;

/**
 * Click handler that sorts the goods list by sales_volume and reloads it, alternating DESC and ASC
 * on each tap. It uses the same isLoading flag as the price sort, so switching fields continues
 * that alternation.
 */
class SalesSortClickListener implements View.OnClickListener {
    final Classificationgoods goods;

    SalesSortClickListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        goods.sortField = "sales_volume";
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
