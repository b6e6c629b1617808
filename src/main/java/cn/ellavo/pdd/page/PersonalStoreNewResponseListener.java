/*
 * Fills PersonalStoreNewActivity.ngl with every entry of the response's new goods list and shows
 * them in the grid through a fresh PriceGridGoodsAdapter. An errcode of 1 shows the server's
 * errorMessage instead. Any parse failure is swallowed. In both of those cases the grid is still
 * given an adapter over the list as it stands.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.NewGoodsBean2;
import cn.ellavo.pdd.page.adapter.PriceGridGoodsAdapter;

class PersonalStoreNewResponseListener implements Response.Listener {
	final PersonalStoreNewActivity newActivity;

	PersonalStoreNewResponseListener(PersonalStoreNewActivity newActivity) {
		this.newActivity = newActivity;
	}

	@Override
	public void onResponse(Object response) {
		parseNewGoods((JSONObject) response);
	}

	public void parseNewGoods(JSONObject response) {
		// A new list is made each time, so an error response leaves the grid empty rather than
		// showing the previous goods.
		newActivity.ngl = new ArrayList();
		try {
			// data and errcode are read up front, so a response missing either ends in the catch.
			String dt = response.getString("data");
			String er = response.getString("errcode");
			// optString gives an empty string when errorMessage is absent, so the toast can be
			// blank.
			String erm = response.optString("errorMessage");
			if (er.equals("1")) {
				Toast.makeText(newActivity.context, erm, Toast.LENGTH_LONG).show();
			} else {
				JSONObject rootJson = new JSONObject(dt);
				// Unlike the all-goods page, there is no cap of four here, and every entry is
				// added.
				if (!rootJson.getJSONObject("goodslist").getString("new").equals("null")) {
					JSONArray newArray = rootJson.getJSONObject("goodslist").getJSONArray("new");
					if (newArray != null) {
						int index = 0;
						int i = newArray.length();
						while (index < i) {
							NewGoodsBean2 ngb = new NewGoodsBean2();
							ngb.id = newArray.getJSONObject(index).getString("id");
							ngb.name = newArray.getJSONObject(index).getString("name");
							ngb.marketPrice = newArray.getJSONObject(index).getString("market_price");
							ngb.shopPrice = newArray.getJSONObject(index).getString("shop_price");
							ngb.promotePrice = newArray.getJSONObject(index).getString("promote_price");
							ngb.thumb = newArray.getJSONObject(index).getString("thumb");
							ngb.volume = newArray.getJSONObject(index).getString("volume");
							ngb.favourable = newArray.getJSONObject(index).getString("favourable");
							ngb.packages = newArray.getJSONObject(index).getString("packages");
							newActivity.ngl.add(ngb);
							index++;
						}
					}
				}
			}
		} catch (Exception e) {
		}
		// Runs after the try, so it also runs on errcode 1 or after a parse failure.
		newActivity.adapter = new PriceGridGoodsAdapter(newActivity.context, newActivity.ngl, newActivity.userID);
		if (newActivity.gridView != null) {
			newActivity.gridView.setAdapter(null);
			newActivity.gridView.setAdapter(newActivity.adapter);
		}
	}
}
