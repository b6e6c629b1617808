/*
 * Rebuilds the shop list from a reply. It starts a fresh storeList and fills it from the data
 * array unless errcode is "1". It then always wraps the list in a new ShopStreetAdapter and, when
 * the list view exists, attaches it and rebinds item clicks. A failed or error reply therefore
 * shows an empty list instead of the previous one.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ShopListResponseListener implements Response.Listener<JSONObject> {
    final ShopStreetActivity owner;

    ShopListResponseListener(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleShopList(response);
    }

    public void handleShopList(JSONObject response) {
        // Old entries are discarded on every reply, including failures.
        owner.storeList = new ArrayList<cn.ellavo.pdd.page.Bean.ShopItemBean>();
        try {
            // A missing errcode throws into the empty catch, which leaves the list empty.
            String code = response.getString("errcode");
            String msg = response.optString("errorMessage");
            // On code "1" the toast shows errorMessage, which optString turns into "" when absent.
            if (code.equals("1")) {
                Toast.makeText(owner, msg, Toast.LENGTH_LONG).show();
            } else {
                // getJSONArray throws when data is missing or not an array, and the catch below
                // then leaves the list empty.
                JSONArray array = response.getJSONArray("data");
                int len = array.length();
                String dateString = response.getString("data");
                if(!dateString.equals("null")){
                    for(int i = 0; i < len; i++) {
                        cn.ellavo.pdd.page.Bean.ShopItemBean item = new cn.ellavo.pdd.page.Bean.ShopItemBean();
                        // The fields map as written: shopName from service_phone, shopId from
                        // shop_name and shopUrl from supplier_id. Keep these pairs exactly as they
                        // are.
                        item.shopName = array.getJSONObject(i).getString("service_phone");
                        item.shopLogo = array.getJSONObject(i).getString("shop_logo");
                        item.shopId = array.getJSONObject(i).getString("shop_name");
                        item.shopUrl = array.getJSONObject(i).getString("supplier_id");
                        // If a row fails to parse midway, the rows added before it stay and the
                        // rest are skipped.
                        owner.storeList.add(item);
                    }
                }
                }
        } catch (Exception ex) {

        }
        owner.storeAdapter = new cn.ellavo.pdd.page.adapter.ShopStreetAdapter(owner,owner.storeList);
        // Without a list view, the new adapter is kept in storeAdapter but not shown.
        if (owner.storeListView != null) {
            owner.storeListView.setAdapter(null);
            owner.storeListView.setAdapter(owner.storeAdapter);
            owner.bindItemClick();
        }
    }
}
