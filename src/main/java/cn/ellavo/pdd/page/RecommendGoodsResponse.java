/*
 * Volley listener that fills the recommended-goods list on the goods detail page. When data is not
 * the text "null", it reads up to eight entries into GoodsItem objects with id, name, thumbnail
 * and price. It then wraps them in a RelatedGoodsAdapter together with the user id, sets that
 * adapter on jtuijian and calls bindAdapter.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.page.Bean.GoodsItem;
import cn.ellavo.pdd.page.adapter.RelatedGoodsAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情推荐商品请求回调
 *
 */
class RecommendGoodsResponse implements Response.Listener {
    final ClassificationGoodsCart cart;

    RecommendGoodsResponse(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onResponse(Object response) {
        parseRecommendGoods((JSONObject) response);
    }

    public void parseRecommendGoods(JSONObject resultJson) {
        try {
            // jTList is reset first. A "null" data value or a parse error therefore leaves an
            // empty or partial list while the adapter already on screen is kept.
            cart.jTList = new ArrayList<GoodsItem>();
            if (!resultJson.getString("data").equals("null")) {
                JSONArray goodsJson = resultJson.getJSONArray("data");
                // Example: 12 entries give count 8; 5 entries give 5.
                int count = (goodsJson.length() > 8) ? 8 : goodsJson.length();
                for (int j = 0; j < count; j++) {
                    GoodsItem g = new GoodsItem();
                    g.goodsId = goodsJson.getJSONObject(j).getString("goods_id");
                    g.goodsName = goodsJson.getJSONObject(j).getString("goods_name");
                    g.goodsThumb = goodsJson.getJSONObject(j).getString("goods_thumb");
                    g.shopPrice = goodsJson.getJSONObject(j).getString("shop_price");
                    cart.jTList.add(g);
                }

                cart.jTAdapter = new RelatedGoodsAdapter((cart), cart.jTList, cart.userId);
                cart.jtuijian.setAdapter(cart.jTAdapter);
                cart.bindAdapter();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
