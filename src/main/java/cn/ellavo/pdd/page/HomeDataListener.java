/*
 * Volley success callback for the home page: it turns the JSON reply into two goods lists, builds
 * a grid adapter for each, and then dismisses the loading dialog. Both lists are replaced with new
 * empty lists before parsing, so a failed parse shows empty grids rather than stale ones.
 * data.best fills preferentialList and data.new fills productList, with at most 18 entries each.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.page.Bean.GoodsPreferentialBean;
import cn.ellavo.pdd.page.Bean.GoodsProductBean;
import cn.ellavo.pdd.page.adapter.PreferentialGoodsAdapter;
import cn.ellavo.pdd.page.adapter.ProductGoodsAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/** 首页数据返回回调，返回后刷新List */
class HomeDataListener implements Response.Listener<JSONObject> {
	final HomePageActivity activity;

    HomeDataListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onResponse(JSONObject response) {
		parseHomeData(response);
	}

	public void parseHomeData(JSONObject response) {
		activity.preferentialList = new ArrayList<GoodsPreferentialBean>();
		activity.productList = new ArrayList<GoodsProductBean>();
		// Any exception, such as a missing key, is swallowed; entries added before it stay in the
		// lists, and the adapter step below still runs.
		try {
			JSONObject jObject = response.getJSONObject("data");
			// 优惠专区
			if (!jObject.getString("best").equals("null")) {
				JSONArray jsonArray = jObject.getJSONArray("best");
				int size = jsonArray.length();
				// Caps the grid at 18 items: a 25-entry array yields indices 0 to 17, while a
				// 5-entry array is read in full.
				if (size > 18) size = 18;
				if (jsonArray != null) {
					// Each entry must carry all nine keys read below; a missing one throws, which
					// skips the remaining entries and the whole new-goods section.
					for (int i = 0; i < size; i++) {
						GoodsPreferentialBean entity = new GoodsPreferentialBean();
						entity.id = jsonArray.getJSONObject(i).getString("id");
						entity.image = jsonArray.getJSONObject(i).getString("thumb");
						entity.name = jsonArray.getJSONObject(i).getString("name");
						entity.promote_price = jsonArray.getJSONObject(i).getString("promote_price");
						entity.shop_price = jsonArray.getJSONObject(i).getString("shop_price");
						entity.market_price = jsonArray.getJSONObject(i).getString("market_price");
						entity.volume = jsonArray.getJSONObject(i).getString("volume");
                        entity.favourable = jsonArray.getJSONObject(i).getString("favourable");
                        entity.packages = jsonArray.getJSONObject(i).getString("packages");
						activity.preferentialList.add(entity);
					}
				}
			}
			// 新品
			if (!jObject.getString("new").equals("null")) {
				JSONArray jsonArray2 = jObject.getJSONArray("new");
				int size2 = jsonArray2.length();
				// Same 18-item cap as the discount section.
				if (size2 > 18) size2 = 18;
				if (jsonArray2 != null) {
					for (int i = 0; i < size2; i++) {
						GoodsProductBean entity2 = new GoodsProductBean();
						entity2.id = jsonArray2.getJSONObject(i).getString("id");
						entity2.image = jsonArray2.getJSONObject(i).getString("thumb");
						entity2.name = jsonArray2.getJSONObject(i).getString("name");
						entity2.promote_price = jsonArray2.getJSONObject(i).getString("promote_price");
						entity2.shop_price = jsonArray2.getJSONObject(i).getString("shop_price");
						entity2.market_price = jsonArray2.getJSONObject(i).getString("market_price");
						entity2.volume = jsonArray2.getJSONObject(i).getString("volume");
                        entity2.favourable = jsonArray2.getJSONObject(i).getString("favourable");
                        entity2.packages = jsonArray2.getJSONObject(i).getString("packages");
						activity.productList.add(entity2);
					}
				}
			}
		} catch (Exception e) {
		}

		// 优惠专区
		activity.bestAdapter = new PreferentialGoodsAdapter(activity, activity.preferentialList, activity.userId);
		// With no grid, only the adapter field is updated.
		if (activity.bestGrid != null) {
			activity.bestGrid.setAdapter(null);
			activity.bestGrid.setAdapter(activity.bestAdapter);
            // bindItemClicks runs after each grid gets its adapter, so when both grids exist it
            // runs twice.
            activity.bindItemClicks();
		}
		// 新品
		activity.newAdapter = new ProductGoodsAdapter(activity, activity.productList, activity.userId);
		if (activity.newGrid != null) {
			activity.newGrid.setAdapter(null);
			activity.newGrid.setAdapter(activity.newAdapter);
            activity.bindItemClicks();
		}

		// Dismissed last, after both grids are rebuilt, and only if a dialog exists.
		if (activity.loadingDialog != null)
			activity.loadingDialog.dismiss();
	}

}
