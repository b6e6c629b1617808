/*
 * Back action for the shop street screen. Without an "sx" preference it just finishes. With one,
 * it removes sx, switches the host to tab 0, checks its first radio button and calls exitApp.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class ShopStreetBackClickListener implements View.OnClickListener {
    final ShopStreetActivity owner;

    ShopStreetBackClickListener(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.ss.getString("sx","").equals("")){
            owner.finish();
        }else{
            owner.sse.remove("sx");
            owner.sse.commit();
            owner.myApplication.getTabHost().setCurrentTab(0);
            owner.myApplication.getRadioTab1().setChecked(true);
            owner.exitApp();
        }
    }
}
