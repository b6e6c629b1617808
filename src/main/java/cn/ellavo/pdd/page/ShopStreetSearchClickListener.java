package cn.ellavo.pdd.page;

import android.net.Uri;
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
        // The word is appended percent-encoded (UTF-8), with an empty cityid. For example, "tea"
        // gives searchStoreUrl + "tea&cityid=".
        String searchWord = Uri.encode(owner.searchAuto.getText().toString());
        String shopListHotUrl3 = owner.searchStoreUrl + searchWord + "&cityid=";
        owner.requestStores(shopListHotUrl3);
    }
}
