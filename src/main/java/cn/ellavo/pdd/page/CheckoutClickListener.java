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
        // Key names do not match field meanings. For example, oneNum holds pendingGoodsId. Keep
        // these pairs exactly as written.
        owner.userPrefsEditor.putString("oneNum", owner.pendingGoodsId);
        owner.userPrefsEditor.putString("twoAmount", owner.pendingPrice);
        owner.userPrefsEditor.putString("threetPrice", owner.pendingGoodsName);
        owner.userPrefsEditor.putString("fourPrice", owner.pendingSpec);
        // The values are committed synchronously before the next activity starts.
        owner.userPrefsEditor.commit();
        i.setClass(owner, AccountActivity.class);
        owner.startActivity(i);
    }
}
