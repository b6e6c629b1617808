/*
 * Fills the cart screen's recommendation grid from a response. onResponse casts the body to
 * JSONObject, and populateRecommend builds GoodsBean objects into disList. It then sets a new
 * GoodsGridAdapter, given the activity's userId, on cgvBestGoods, scrolls cartLayout to the top
 * and dismisses mPd. Parse failures are swallowed, so the grid still gets whatever disList holds.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 推荐商品请求监听器
class CartRecommendListener implements Response.Listener {
    final ShoppingCartActivity cartActivity;

    CartRecommendListener(ShoppingCartActivity activity) {
        cartActivity = activity;
    }

    @Override
    public void onResponse(Object arg0) {
        populateRecommend((JSONObject) arg0);
    }

    /**
     * Rebuilds disList from the "data" array, keeping at most the first three entries, then
     * rebinds the grid even if parsing fails partway.
     */
    public void populateRecommend(JSONObject jsonObj) {
        cartActivity.disList = new ArrayList<cn.ellavo.pdd.page.Bean.GoodsBean>();
        try {
            // A JSON null data makes getJSONArray throw; the exception is caught below, so the
            // grid is bound to an empty disList.
            JSONArray jArray = jsonObj.getJSONArray("data");
            int len = jArray.length();
            // For example, a five-entry array reads indexes 0 to 2, and a two-entry array reads
            // both.
            int cartSize = len >= 3 ? 3 : len;
            if (!jsonObj.getString("data").equals("null")) {
                for (int i = 0; i < cartSize; i++) {
                    cn.ellavo.pdd.page.Bean.GoodsBean d = new cn.ellavo.pdd.page.Bean.GoodsBean();
                    // A missing key in any entry aborts the loop; beans added before it stay in
                    // disList and are shown.
                    d.id = jArray.getJSONObject(i).getString("id");
                    d.name = jArray.getJSONObject(i).getString("name");
                    d.marketPrice = jArray.getJSONObject(i).getString("market_price");
                    d.shopPrice = jArray.getJSONObject(i).getString("shop_price");
                    d.promotePrice = jArray.getJSONObject(i).getString("promote_price");
                    d.thumb = jArray.getJSONObject(i).getString("thumb");
                    d.volume = jArray.getJSONObject(i).getString("volume");
                    d.favourable = jArray.getJSONObject(i).getString("favourable");
                    d.packages = jArray.getJSONObject(i).getString("packages");
                    cartActivity.disList.add(d);
                }
            }
        } catch (Exception e) {
        }

        cartActivity.gridAdapter = new cn.ellavo.pdd.page.adapter.GoodsGridAdapter(cartActivity,
                cartActivity.disList, cartActivity.userId);
        cartActivity.cgvBestGoods.setAdapter(null);
        cartActivity.cgvBestGoods.setAdapter(cartActivity.gridAdapter);
        cartActivity.cartLayout.smoothScrollTo(0, 0);
        cartActivity.mPd.dismiss();
    }
}
