package cn.ellavo.pdd.page;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ellavo.pdd.httpdate.RequestCallback;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsDetailListener extends RequestCallback {
	final ClassificationGoodsCart cart;

	GoodsDetailListener(ClassificationGoodsCart cart

			, Context c, Response.Listener success, Response.ErrorListener error) {
		super(c, success, error);
		this.cart = cart;
	}

	@Override
	public void onSuccess(String respones) {
		try {
			JSONObject document = new JSONObject(respones);
			cart.cartRequestBody = document.getJSONObject("data");
			// 抽取店铺ID
			cart.sessionKey = cart.cartRequestBody.getString("supplier_id");
			cart.goodsUrl = cart.cartRequestBody.getString("goods_name");
			if (cart.tabOne != null && cart.tabTwo != null && cart.tabThree != null && cart.tabFour != null && cart.tabFive != null && cart.tabSix != null) {
				cart.tabOne.setText(cart.goodsUrl);
				if (cart.userId.equals("0")) {
					cart.tabTwo.setVisibility(View.GONE);
				} else {
					cart.tabTwo.setText(cart.cartRequestBody.getString("shop_price_formated"));
				}
				cart.tabFour.setText(cart.cartRequestBody.getString("sales_count"));
				cart.tabFive.setText(cart.cartRequestBody.getString("goods_number"));
				if (!(cart.userPrefs.getString("user_grade", "").equals(""))) {
					cart.tabSix.setText(cart.userPrefs.getString("user_grade", "") + "会员专享");
				}
			}
			cart.cartRequestBody.getString("goods_img");
			if (!cart.cartRequestBody.getString("volume").equals("null")) {
				JSONArray jsonarray = cart.cartRequestBody.getJSONArray("volume");
				for (int i = 0; i < jsonarray.length(); i++) {
					TextView text = new TextView(cart.getBaseContext());
					text.setText("数量满" + jsonarray.getJSONObject(i).getString("volume_number") + ",单价¥" + jsonarray.getJSONObject(i).getString("volume_price")
							+ "元");
					text.setTextColor(Color.parseColor("#ffffff"));
					text.setPadding(10, 0, 10, 0);
					text.setTextSize(14);
					text.setBackgroundColor(Color.parseColor("#f76c0d"));
					LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layParams.setMargins(15, 10, 15, 10);
					cart.payLayout.addView(text, layParams);
				}
			} else {
				cart.payLayout.setVisibility(View.GONE);
			}
			if (cart.sessionKey.equals("0")) {
				cart.shopIcon.setVisibility(View.GONE);
			} else {
				cart.shopIcon.setVisibility(View.VISIBLE);
				cart.shopIcon.setOnClickListener(new ShopEntryClickListener(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(VolleyError error) {
	}
}
