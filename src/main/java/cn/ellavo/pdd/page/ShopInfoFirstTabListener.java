/*
 * Switches the host tab bar to tab 0, checks its first radio button, then calls exitApp on the
 * shop screen.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class ShopInfoFirstTabListener implements View.OnClickListener {
    final ShopInfoActivity owner;

    ShopInfoFirstTabListener(ShopInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.app.getTabHost().setCurrentTab(0);
        owner.app.getRadioTab1().setChecked(true);
        owner.exitApp();
    }
}
