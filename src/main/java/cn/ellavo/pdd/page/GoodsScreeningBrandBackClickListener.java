/*
 * Back button on the brand screen: it finishes GoodsScreeningBrand without writing brand_id or
 * brand_name, unlike a row tap.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class GoodsScreeningBrandBackClickListener implements View.OnClickListener {
    final GoodsScreeningBrand brand;

    GoodsScreeningBrandBackClickListener(GoodsScreeningBrand goodsscreeningbrand) {
        brand = goodsscreeningbrand;
    }

    @Override
    public void onClick(View view) {
        brand.finish();
    }
}
