/*
 * Builds a row of orange tag labels on the goods-cart screen from a Volley JSON reply. Each
 * entry's "act_name" in the "data" array becomes one TextView in a single FlowRadioGroup, which is
 * then added to downll; when there is no data, downll is hidden.
 */
package cn.ellavo.pdd.page;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CartActTagListener implements Response.Listener<JSONObject> {
	final ClassificationGoodsCart cart;

	CartActTagListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onResponse(JSONObject response) {
		parseActTags(response);
	}

	public void parseActTags(JSONObject response) {
		try {
			// A JSON null under "data" reads back as the string "null", which hides downll. Any
			// other value that is not an array makes getJSONArray throw, and the catch only logs
			// it.
			if (!response.getString("data").equals("null")) {
				JSONArray jsonarray = response.getJSONArray("data");
				FlowRadioGroup group = new FlowRadioGroup(cart.getBaseContext());
				for (int i = 0; i < jsonarray.length(); i++) {
					TextView text = new TextView(cart.getBaseContext());
					text.setText(jsonarray.getJSONObject(i).getString("act_name"));
					text.setTextColor(Color.parseColor("#ffffff"));
					text.setPadding(10, 0, 10, 0);
					text.setTextSize(14);
					text.setBackgroundColor(Color.parseColor("#f76c0d"));
					LinearLayout.LayoutParams layParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					layParams.setMargins(15, 10, 15, 10);
					// Passing index i keeps the labels in the server's order.
					group.addView(text, i, layParams);
				}
				// The group is attached only after the loop ends, so a bad entry partway through
				// jumps to the catch and no partial tag row is shown.
				cart.downll.addView(group);
			} else {
				cart.downll.setVisibility(View.GONE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}
}
