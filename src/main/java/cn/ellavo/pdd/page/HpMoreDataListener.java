/*
 * Volley success callback for the more-goods screen: it parses the reply's data array into
 * goodsList and attaches a fresh PromotionGridAdapter to the grid. goodsList is replaced before
 * parsing, so any failure leaves an empty or partial grid.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.page.Bean.GoodsPreferentialBean;
import cn.ellavo.pdd.page.adapter.PromotionGridAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

// 载入商品成功以后的动作
class HpMoreDataListener implements Response.Listener<JSONObject> {
	final HpMoreActivity activity;

    HpMoreDataListener(HpMoreActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onResponse(JSONObject response) {
		parseItems(response);
	}

	public void parseItems(JSONObject response) {
		activity.goodsList = new ArrayList<GoodsPreferentialBean>();
		try {
			JSONArray jsonArray = response.getJSONArray("data");
			int size = jsonArray.length();
			if (!response.getString("data").equals("null")) {
				// Each entry must carry all nine keys read below; a missing one throws, and the
				// swallowed exception keeps only the items added so far.
				for (int i = 0; i < size; i++) {
					GoodsPreferentialBean entity = new GoodsPreferentialBean();
					entity.id = jsonArray.getJSONObject(i).getString("id");
					entity.name = jsonArray.getJSONObject(i).getString("name");
					entity.market_price = jsonArray.getJSONObject(i).getString("market_price");
					entity.shop_price = jsonArray.getJSONObject(i).getString("shop_price");
					entity.promote_price = jsonArray.getJSONObject(i).getString("promote_price");
					entity.image = jsonArray.getJSONObject(i).getString("thumb");
					entity.volume = jsonArray.getJSONObject(i).getString("volume");
					entity.favourable = jsonArray.getJSONObject(i).getString("favourable");
					entity.packages = jsonArray.getJSONObject(i).getString("packages");
					activity.goodsList.add(entity);
				}
			}
		} catch (Exception e) {
		}

		activity.goodsAdapter = new PromotionGridAdapter(activity, activity.goodsList, activity.userId);
		// The grid is reset and given the new adapter even when parsing failed, so the screen
		// always reflects this reply.
		activity.goodsGrid.setAdapter(null);
		activity.goodsGrid.setAdapter(activity.goodsAdapter);
	}
}
