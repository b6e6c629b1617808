/*
 * Switches the host tab bar to index 4, checks the fifth radio button, then calls exitApp on the
 * shop screen.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class ShopInfoFourthTabListener implements View.OnClickListener {
    final ShopInfoActivity owner;

    ShopInfoFourthTabListener(ShopInfoActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.app.getTabHost().setCurrentTab(4);
        owner.app.getRadioTab5().setChecked(true);
        owner.exitApp();
    }
}
