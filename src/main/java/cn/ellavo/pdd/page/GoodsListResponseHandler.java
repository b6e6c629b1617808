/*
 * Volley listener that parses the goods list response for the Classificationgoods page. It reads
 * data.goodslist and shows a toast when that field is the text "null". Otherwise it converts at
 * most the first ten JSON entries into GoodsBean2 objects. The full array and its length stay on
 * the page as goodsJson and totalCount, and loadedPages records how many entries were converted.
 * showGoods then receives the list, which is empty in the toast case.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import cn.ellavo.pdd.page.Bean.GoodsBean2;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品列表应答处理
 */
class GoodsListResponseHandler implements Response.Listener {
    final Classificationgoods goods;

    GoodsListResponseHandler(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onResponse(Object response) {
        parseGoodsList((JSONObject) response);
    }

    /**
     * 解析商品信息（列表页面）
     */
    public void parseGoodsList(JSONObject resultJson) {
        // goodsList is replaced before parsing. A JSON error therefore leaves the page with an
        // empty or partial list, and showGoods is not called.
        goods.goodsList = new ArrayList<GoodsBean2>();
        try {
            // data is read twice: as a string re-parsed into json for the array, and as an object
            // for the null check.
            String results = resultJson.getString("data");
            JSONObject json = new JSONObject(results);
            if (resultJson.getJSONObject("data").getString("goodslist")
                    .equals("null")) {
                Toast.makeText(goods, "无此内容", Toast.LENGTH_LONG)
                        .show();
            } else {

                goods.goodsJson = json.getJSONArray("goodslist");
                goods.totalCount = goods.goodsJson.length();

                // Example: 25 entries give totalCount 25 and loadedPages 10; 7 entries give 7 for
                // both.
                if (goods.totalCount > 10) {
                    goods.loadedPages = 10;
                } else {
                    goods.loadedPages = goods.totalCount;
                }

                for (int j = 0; j < goods.loadedPages; j++) {
                    GoodsBean2 g = new GoodsBean2();
                    g.goodsId = goods.goodsJson.getJSONObject(j).getString("goods_id");
                    g.goodsThumb = goods.goodsJson.getJSONObject(j).getString(
                            "goods_thumb");
                    g.goodsImg = goods.goodsJson.getJSONObject(j).getString("goods_img");
                    g.name = goods.goodsJson.getJSONObject(j).getString("name");
                    g.shopPrice = goods.goodsJson.getJSONObject(j).getString("shop_price");
                    g.marketPrice = goods.goodsJson.getJSONObject(j).getString("market_price");
                    g.promotePrice = goods.goodsJson.getJSONObject(j).getString("promote_price");
                    g.yh = goods.goodsJson.getJSONObject(j).getString("yh");
                    g.volume = goods.goodsJson.getJSONObject(j).getString("volume");
                    g.favourable = goods.goodsJson.getJSONObject(j).getString("favourable");
                    g.packages = goods.goodsJson.getJSONObject(j).getString("packages");
                    // sales_count is read with getString, so String.valueOf leaves the text
                    // unchanged.
                    g.salesCount = String.valueOf(goods.goodsJson.getJSONObject(j).getString(
                            "sales_count"));
                    goods.goodsList.add(g);
                }
            }

            goods.showGoods(goods.goodsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
