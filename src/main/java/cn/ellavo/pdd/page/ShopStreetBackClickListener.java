package cn.ellavo.pdd.page;

import android.view.View;

/**
 * If the "sx" preference is set, Back clears it and goes to the first tab. Otherwise it just
 * finishes.
 */
class ShopStreetBackClickListener implements View.OnClickListener {
    final ShopStreetActivity owner;

    ShopStreetBackClickListener(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Both a missing key and an empty value count as unset.
        if(owner.userPrefs.getString("sx","").equals("")){
            owner.finish();
        }else{
            owner.userPrefsEditor.remove("sx");
            owner.userPrefsEditor.commit();
            owner.app.getTabHost().setCurrentTab(0);
            owner.app.getRadioTab1().setChecked(true);
            owner.exitApp();
        }
    }
}
