/*
 * Parses the cart-list response into ShoppingCartActivity's state and switches the screen between
 * its filled and empty layouts. populateCartList copies each goods_list entry into a
 * CartGoodsBean, stores the totals and sets the cart count text. It also sets the title view from
 * myApplication, then installs a fresh CartAdapter. An empty cart shows cartLayout instead and
 * posts message 2 to the activity handler from a background task. A non-empty errorMessage skips
 * both branches, and any exception is swallowed, keeping whatever was applied before it.
 */
package cn.ellavo.pdd.page;

import android.annotation.SuppressLint;
import android.view.View;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 购物车列表请求监听器
class CartListListener implements Response.Listener {
    final ShoppingCartActivity cartActivity;

    CartListListener(ShoppingCartActivity activity) {
        cartActivity = activity;
    }

    @Override
    public void onResponse(Object arg0) {
        populateCartList((JSONObject) arg0);
    }

    @SuppressLint("NewApi")
    public void populateCartList(JSONObject jsonObj) {
        // cltList is replaced before parsing, so after an error message or an exception it is
        // empty rather than stale; row listeners index whatever list is current.
        cartActivity.cltList = new ArrayList<cn.ellavo.pdd.page.Bean.CartGoodsBean>();
        try {
            // Both keys must exist; a missing data or errorMessage throws JSONException, which is
            // caught below, and nothing else changes.
            String dataStr = jsonObj.getString("data");
            String errorMsg = jsonObj.getString("errorMessage");
            if (errorMsg.equals("")) {
                // getString turns a JSON null into the text "null", so this test separates an
                // empty cart from a data object, which is re-parsed below.
                if (!dataStr.equals("null")) {
                    // With items, cartLayout is hidden and cartRelativeLayout is shown. The else
                    // branch reverses both.
                    cartActivity.cartLayout.setVisibility(View.GONE);
                    cartActivity.cartRelativeLayout.setVisibility(View.VISIBLE);

                    JSONObject data = new JSONObject(dataStr);
                    JSONArray goodsList = data.getJSONArray("goods_list");
                    int len = goodsList.length();
                    for (int i = 0; i < len; i++) {
                        cn.ellavo.pdd.page.Bean.CartGoodsBean item = new cn.ellavo.pdd.page.Bean.CartGoodsBean();
                        // Each field is read with getString, so a missing key in any entry aborts
                        // the loop; items added before it stay in cltList, but no adapter is set.
                        item.recId = goodsList.getJSONObject(i).getString("rec_id");
                        item.goodsName = goodsList.getJSONObject(i).getString("goods_name");
                        item.marketPrice = goodsList.getJSONObject(i).getString("market_price");
                        item.goodsPrice = goodsList.getJSONObject(i).getString("goods_price");
                        item.goodsNumber = goodsList.getJSONObject(i).getString("goods_number");
                        item.subtotal = goodsList.getJSONObject(i).getString("subtotal");
                        item.goodsImg = goodsList.getJSONObject(i).getString("goods_img");
                        item.isGift = goodsList.getJSONObject(i).getString("is_gift");
                        cartActivity.cltList.add(item);
                    }

                    JSONObject total = data.getJSONObject("total");
                    // price takes goods_amount, goodsName takes goods_price (shown
                    // as the total) and goodsId takes real_goods_count (shown on the cart
                    // badge).
                    cartActivity.price = total.getString("goods_amount");
                    cartActivity.goodsName = total.getString("goods_price");
                    cartActivity.goodsId = total.getString("real_goods_count");
                    cartActivity.cartNum.setText(cartActivity.goodsName);
                    cartActivity.myApplication.getTitleView().setText(new StringBuilder(String.valueOf(cartActivity.goodsId)).toString());
                    cartActivity.myApplication.getTitleView().setVisibility(View.VISIBLE);

                    // With a null cartListView, the totals and title are still set, but the
                    // adapter, item clicks and mPd dismissal are skipped.
                    if (cartActivity.cartListView != null) {
                        cartActivity.cartListView.deferNotifyDataSetChanged();
                        cartActivity.cartAdapter = cartActivity.new CartAdapter(cartActivity, cartActivity.cltList);
                        cartActivity.cartListView.setAdapter(cartActivity.cartAdapter);
                        cartActivity.bindItemClick();
                        cartActivity.mPd.dismiss();
                    }
                } else {
                    cartActivity.cartLayout.setVisibility(View.VISIBLE);
                    cartActivity.cartRelativeLayout.setVisibility(View.GONE);
                    cartActivity.myApplication.getTitleView().setVisibility(View.GONE);
                    cartActivity.cartLayout.smoothScrollTo(0, 0);
                    // This branch does not dismiss mPd itself; it only schedules message 2 to the
                    // activity handler through BackgroundExecutor.
                    BackgroundExecutor.execute(new CartMessageRunnable(this));
                }
            }
        } catch (Exception e) {
        }
    }
}
