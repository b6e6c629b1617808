/*
 * Collects image URLs from a Volley JSON reply into the cart's newAllAttributes array. It then
 * asks advertise to build a view from that array and adds the view to mainll.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CartImageListener implements Response.Listener<JSONObject> {
	final ClassificationGoodsCart cart;

	CartImageListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onResponse(JSONObject response) {
		parseImages(response);
	}

	public void parseImages(JSONObject response) {
		try {
			// When "data" is JSON null, getJSONArray throws here before the string check runs. The
			// catch logs it and control still reaches the view-building step below.
			JSONArray jsonarray = response.getJSONArray("data");
			if (!response.getString("data").equals("null")) {
				for (int i = 0; i < jsonarray.length(); i++) {
					// URLs are appended, not replaced, so a second reply adds its images after the
					// ones already held.
					cart.newAllAttributes.put(jsonarray.getJSONObject(i).getString("img_url"));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// This runs even after a parse failure, building the view from whatever the array already
		// holds. It is skipped only when mainll or advertise is null.
		if (cart.mainll != null && cart.advertise != null) {
			cart.mainll.addView(cart.advertise.createView(cart.newAllAttributes));
		}
	}
}
