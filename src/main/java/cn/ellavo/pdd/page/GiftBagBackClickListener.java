/*
 * Finishes the GiftBag screen whenever the back control is clicked.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class GiftBagBackClickListener implements View.OnClickListener {
    final GiftBag Owner;

    GiftBagBackClickListener(GiftBag Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        Owner.finish();
    }
}
