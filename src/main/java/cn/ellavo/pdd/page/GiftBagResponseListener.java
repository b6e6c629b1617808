/*
 * Volley response listener that shows the gift-bag area of the goods detail page and makes it
 * clickable when the response has data.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class GiftBagResponseListener implements Response.Listener {

    final ClassificationGoodsCart cart;

    GiftBagResponseListener(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onResponse(Object response) {
        parseGiftBag((JSONObject) response);
    }

    public void parseGiftBag(JSONObject resultJson) {
        try {
            //如果data为空没有礼包；
            if (!resultJson.getString("data").equals("null")) {
                cart.jTLayout.setVisibility(View.VISIBLE);
                cart.jTLayout.setOnClickListener(new GiftBagClickListener(this));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
