/*
 * Sets the favourite icon and b2 from the "data.collect" field of a Volley JSON reply.
 * CollectToggleClickListener later reads b2 to choose between its add and cancel listeners.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CollectStatusListener implements Response.Listener<JSONObject> {
	final ClassificationGoodsCart cart;

	CollectStatusListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onResponse(JSONObject response) {
		parseCollectStatus(response);
	}

	public void parseCollectStatus(JSONObject response) {
		try {
			JSONObject data = response.getJSONObject("data");
			// Only the exact string "true" selects the filled icon; any other value resets both
			// the icon and b2.
			if (data.getString("collect").equals("true")) {
				// 已收藏
				cart.boxImageView.setImageResource(R.drawable.goodscart3);
				// The icon and b2 are always set together so the picture matches the next toggle
				// action.
				cart.b2 = true;
			} else {
				// 未收藏
				cart.boxImageView.setImageResource(R.drawable.goodscart4);
				cart.b2 = false;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
