/*
 * Builds the package list for the gift-bag screen from a data array of packages, each with its own
 * goods_list. Every package becomes a CategoryGroupBean whose goodsList holds one map per item.
 * The list is shown through a CategoryGoodsAdapter in the expandable list with group 0 expanded.
 * The first package then fills the header fields before bindListeners and then bindHeader run.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.page.adapter.CategoryGoodsAdapter;
import cn.ellavo.pdd.page.vo.CategoryGroupBean;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GiftBagListListener implements Response.Listener<JSONObject> {
    final GiftBag Owner;

    GiftBagListListener(GiftBag Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseGoodsList(response);
    }

    public void parseGoodsList(JSONObject response) {

        try {
            // A fresh list is made for each response, so a reload replaces the packages rather
            // than appending to them. If a JSONException occurs, the owner keeps whatever part of
            // the new list was built.
            Owner.packageGoods = new ArrayList<CategoryGroupBean>();
            JSONArray jsonObject = response.getJSONArray("data");
            CategoryGroupBean goods;
            for (int i = 0; i < jsonObject.length(); i++) {
                // A new child list for each package keeps each group's items separate.
                List<Map<String, Object>> contentList = new ArrayList<Map<String, Object>>();
                goods = new CategoryGroupBean();
                goods.actName = jsonObject.getJSONObject(i).getString("act_name");
                goods.actId = jsonObject.getJSONObject(i).getString("act_id");
                goods.goodsId = jsonObject.getJSONObject(i).getString("goods_id");
                goods.packagePrice = jsonObject.getJSONObject(i).getString("package_price");
                goods.subtotal = jsonObject.getJSONObject(i).getString("subtotal");
                goods.saving = jsonObject.getJSONObject(i).getString("saving");
                // Any missing key in a package or item throws JSONException. That abandons the
                // rest of the parse and skips the adapter, footer and header setup.
                for (int j = 0; j < jsonObject.getJSONObject(i).getJSONArray("goods_list").length(); j++) {
                    // Each item map uses the server's key names, and every value is stored as a
                    // string.
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("goods_name", jsonObject.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j).getString("goods_name"));
                    map.put("goods_id", jsonObject.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j).getString("goods_id"));
                    map.put("market_price", jsonObject.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j).getString("market_price"));
                    map.put("rank_price", jsonObject.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j).getString("rank_price"));
                    map.put("goods_thumb", jsonObject.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j).getString("goods_thumb"));
                    map.put("goods_attr_str", jsonObject.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j).getString("goods_attr_str"));
                    map.put("goods_number", jsonObject.getJSONObject(i).getJSONArray("goods_list").getJSONObject(j).getString("goods_number"));
                    contentList.add(map);
                    // The list is assigned inside the item loop, so a package with an empty
                    // goods_list never gets goodsList set.
                    goods.goodsList = contentList;
                }
                Owner.packageGoods.add(goods);
            }
            // headerView is added as the list's footer, and only while no footer exists, so
            // repeated responses do not add copies; the false argument makes it non-selectable.
            if (Owner.giftList.getFooterViewsCount() == 0) {
                Owner.giftList.addFooterView(Owner.headerView, null,
                        false);
            }
            Owner.packageAdapter = new CategoryGoodsAdapter(
                    Owner, Owner.packageGoods);
            if (Owner.giftList != null) {
                Owner.giftList.setAdapter(Owner.packageAdapter);
                // A null group indicator removes the default expand icon; the first package is
                // then opened.
                Owner.giftList.setGroupIndicator(null);
                Owner.giftList.expandGroup(0);
            }
            // The first package drives the header. Its act_id goes into goodsName, which the
            // add-to-cart click sends as package_id. An empty data array leaves the header unset.
            if (!Owner.packageGoods.isEmpty()) {
                Owner.goodsName = Owner.packageGoods.get(0).actId.toString();
                Owner.goodsPrice = Owner.packageGoods.get(0).packagePrice.toString();
                Owner.originalPrice = Owner.packageGoods.get(0).subtotal.toString();
                Owner.savedAmount = Owner.packageGoods.get(0).saving.toString();
                Owner.priceLabel = Owner.packageGoods.get(0).actName.toString();
                Owner.bindListeners();
                Owner.bindHeader();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
