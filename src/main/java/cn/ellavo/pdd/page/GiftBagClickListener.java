/*
 * Click handler for the gift-bag area of the goods detail page. It opens GiftBag, passing the
 * current goods id as the cartID extra.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class GiftBagClickListener implements View.OnClickListener {
    final GiftBagResponseListener parent;

    GiftBagClickListener(GiftBagResponseListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("cartID", parent.cart.goodsId);
        intent.setClass(parent.cart, GiftBag.class);
        parent.cart.startActivity(intent);
    }
}
