/*
 * Routes a cart-screen tap by login state. A userId of "0" stores login2 as false and opens
 * LoginActivity, and any other id switches the host tab bar to its first tab.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class CartLoginClickListener implements View.OnClickListener {
    final ShoppingCartActivity owner;

    CartLoginClickListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent barCodeIntent = new Intent();
        if (owner.userId.equals("0")) {
            owner.sse.putBoolean("login2",false);
            owner.sse.commit();
            barCodeIntent.setClass(owner,LoginActivity.class);
            owner.startActivity(barCodeIntent);
        } else {
            owner.myApplication.getTabHost().setCurrentTab(0);
            owner.myApplication.getRadioTab1().setChecked(true);
        }
    }
}
