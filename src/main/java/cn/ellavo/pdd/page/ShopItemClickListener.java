/*
 * On a shop row tap, stores that row's shopUrl as searchKeyword and under the preference key
 * shopSid, then opens PersonalStoreActivity. ShopListResponseListener fills shopUrl from
 * supplier_id.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ShopItemClickListener implements AdapterView.OnItemClickListener {
    final ShopStreetActivity owner;

    ShopItemClickListener(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        owner.searchKeyword = owner.storeList.get(position).shopUrl;
        owner.sse.putString("shopSid",owner.searchKeyword);
        // commit writes synchronously, so shopSid is saved before the next activity starts.
        owner.sse.commit();
        intent.setClass(owner, PersonalStoreActivity.class);
        owner.startActivity(intent);
    }
}
