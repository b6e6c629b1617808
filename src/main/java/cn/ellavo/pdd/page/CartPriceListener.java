/*
 * Writes the "price" field of a Volley JSON reply's "data" object into the cart screen's second
 * text view.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CartPriceListener implements Response.Listener<JSONObject> {
	final ClassificationGoodsCart cart;

	CartPriceListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onResponse(JSONObject response) {
		parsePrice(response);
	}

	public void parsePrice(JSONObject response) {
		if (response != null) {
			try {
				// A missing or non-object "data" throws, and the catch only logs it, leaving the
				// previous price shown.
				JSONObject data = response.getJSONObject("data");
				// If the view is null, the price is still read but not displayed.
				if (cart.classificationGoodsCartTV2 != null) {
					cart.classificationGoodsCartTV2.setText(data.getString("price"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
}
