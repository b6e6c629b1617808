/*
 * Fills the goods-cart screen from the raw goods-detail reply. The reply's "data" object is stored
 * on cart as jsonObject. The supplier id becomes userkey, and the goods name goes into goodsUrl.
 * The name, price, sales, stock and member-grade texts are set, volume-price tags are added to
 * upll, and the shop entry button is shown or hidden. A JSONException at any step stops the
 * remaining steps and is only logged.
 */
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
			// A malformed body throws here, so none of the fields or views below change.
			JSONObject document = new JSONObject(respones);
			cart.jsonObject = document.getJSONObject("data");
			// 抽取店铺ID
			cart.userkey = cart.jsonObject.getString("supplier_id");
			// Despite its name, goodsUrl holds the goods name; LackRecordClickListener sends it on
			// as "goods_name".
			cart.goodsUrl = cart.jsonObject.getString("goods_name");
			// All six text views must be non-null, or none of these texts are set.
			if (cart.classificationGoodsCartTV1 != null && cart.classificationGoodsCartTV2 != null && cart.classificationGoodsCartTV3 != null && cart.classificationGoodsCartTV4 != null && cart.classificationGoodsCartTV5 != null && cart.classificationGoodsCartTV6 != null) {
				cart.classificationGoodsCartTV1.setText(cart.goodsUrl);
				// A userId of "0" hides the price view instead of showing shop_price_formated.
				if (cart.userId.equals("0")) {
					cart.classificationGoodsCartTV2.setVisibility(View.GONE);
				} else {
					cart.classificationGoodsCartTV2.setText(cart.jsonObject.getString("shop_price_formated"));
				}
				cart.classificationGoodsCartTV4.setText(cart.jsonObject.getString("sales_count"));
				cart.classificationGoodsCartTV5.setText(cart.jsonObject.getString("goods_number"));
				// The grade label is set only when a non-empty user_grade is stored.
				if (!(cart.user.getString("user_grade", "").equals(""))) {
					cart.classificationGoodsCartTV6.setText(cart.user.getString("user_grade", "") + "会员专享");
				}
			}
			cart.jsonObject.getString("goods_img");
			// A JSON null "volume" reads as "null" and hides upll. For example, a tier with
			// volume_number 10 and volume_price 5.00 renders as "数量满10,单价¥5.00元".
			if (!cart.jsonObject.getString("volume").equals("null")) {
				JSONArray jsonarray = cart.jsonObject.getJSONArray("volume");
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
					// Tags are appended, so a second successful reply adds a duplicate set.
					cart.upll.addView(text, layParams);
				}
			} else {
				cart.upll.setVisibility(View.GONE);
			}
			if (cart.userkey.equals("0")) {
				cart.home.setVisibility(View.GONE);
			} else {
				cart.home.setVisibility(View.VISIBLE);
				// The listener receives this object so it can reach cart and userkey through
				// holder.
				cart.home.setOnClickListener(new ShopEntryClickListener(this));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The error callback is empty, so a failed request leaves the screen unfilled.
	 */
	@Override
	public void onError(VolleyError error) {
	}
}
