/*
 * Parses the cart goods response for AccountActivity and shows it in accountList. onResponse casts
 * to JSONObject and calls parseGoods, which reads data as a nested object, walks its goods_list
 * array into a fresh activity.cartItems and then builds a new CartAdapter over that list.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ellavo.pdd.page.adapter.CartAdapter;

/**
 * 商品列表加载监听器
 */
class GoodsListListener implements Response.Listener {
    final AccountActivity activity;

    GoodsListListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseGoods((JSONObject) response);
    }

    /**
     * 解析商品列表数据
     *
     * @param json JSON响应
     */
    public void parseGoods(JSONObject json) {
        activity.cartItems = new ArrayList<>();
        try {
            String data = json.getString("data");
            JSONArray goodsArray = new JSONObject(data).getJSONArray("goods_list");
            int count = goodsArray.length();
            for (int i = 0; i < count; i++) {
                // Fields are copied before the item is added, so if one entry lacks a key, say
                // is_gift on the third entry, the loop stops there and only the first two items
                // reach the list.
                cn.ellavo.pdd.page.Bean.CartGoodsBean item = new cn.ellavo.pdd.page.Bean.CartGoodsBean();
                item.recId = goodsArray.getJSONObject(i).getString("rec_id");
                item.goodsName = goodsArray.getJSONObject(i).getString("goods_name");
                item.marketPrice = goodsArray.getJSONObject(i).getString("market_price");
                item.goodsPrice = goodsArray.getJSONObject(i).getString("goods_price");
                item.goodsNumber = goodsArray.getJSONObject(i).getString("goods_number");
                item.subtotal = goodsArray.getJSONObject(i).getString("subtotal");
                item.goodsImg = goodsArray.getJSONObject(i).getString("goods_img");
                item.isGift = goodsArray.getJSONObject(i).getString("is_gift");
                activity.cartItems.add(item);
            }
        } catch (Exception ignored) {
        }
        if (activity.accountList != null) {
            // A new adapter is made on every response, unlike the activity list, which reuses its
            // adapter.
            activity.cartAdapter = new CartAdapter(activity, activity.cartItems);
            activity.accountList.setAdapter(activity.cartAdapter);
        }
    }
}
