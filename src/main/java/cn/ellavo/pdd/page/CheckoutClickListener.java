package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

/**
 * Stores the pending cart values in preferences, then opens AccountActivity.
 */
class CheckoutClickListener implements View.OnClickListener {
    final ShoppingCartActivity owner;

    CheckoutClickListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        // Key names do not match field meanings. For example, oneNum holds goodsId. Keep
        // these pairs exactly as written.
        owner.sse.putString("oneNum", owner.goodsId);
        owner.sse.putString("twoAmount", owner.price);
        owner.sse.putString("threetPrice", owner.goodsName);
        owner.sse.putString("fourPrice", owner.number);
        // The values are committed synchronously before the next activity starts.
        owner.sse.commit();
        i.setClass(owner, AccountActivity.class);
        owner.startActivity(i);
    }
}
