package cn.ellavo.pdd.page;

import android.view.View;

/**
 * Builds the store search URL from the typed keyword and requests it.
 */
class ShopStreetSearchClickListener implements View.OnClickListener {
    final ShopStreetActivity owner;

    ShopStreetSearchClickListener(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String searchWord = owner.searchAuto.getText().toString();
        // The word is appended unencoded, with an empty cityid. For example, "tea" gives
        // searchStoreUrl + "tea&cityid=".
        String shopListHotUrl3 = owner.searchStoreUrl + searchWord + "&cityid=";
        owner.requestStores(shopListHotUrl3);
    }
}
