/*
 * Click handler on the Classificationgoods page that opens the GoodsScreeningBrand screen and then
 * finishes the current page.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class BrandScreenClickListener implements View.OnClickListener {
    final Classificationgoods goods;

    BrandScreenClickListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(goods,
                GoodsScreeningBrand.class);
        goods.startActivity(intent);
        // finish() runs after startActivity, so the list page is dropped and back does not return
        // to it.
        goods.finish();
    }
}
