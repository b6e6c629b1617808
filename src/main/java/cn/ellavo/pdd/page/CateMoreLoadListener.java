/*
 * Turns the "data.goods" array of a Volley JSON reply into GoodsBean objects in activity.goods. It
 * then gives the grid a new GoodsAdapter built from that list and the activity's userId. Any parse
 * error is silently swallowed, and the grid is rebuilt with whatever was parsed before the error.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.page.Bean.GoodsBean;
import cn.ellavo.pdd.page.adapter.GoodsAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class CateMoreLoadListener implements Response.Listener<JSONObject> {

	final CateMoreActivity activity;

	CateMoreLoadListener(final CateMoreActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		parseGoods(response);
	}
	
	
	public void parseGoods(JSONObject response) {
		// The list is replaced before parsing, so a failed reply leaves an empty grid rather than
		// the previous goods.
		activity.goods = new ArrayList<GoodsBean>();
		GoodsBean mGoodsBean = null;
		try {
			JSONObject jsonObject = response.getJSONObject("data");
			JSONArray jsonArray = new JSONArray();
			jsonArray = jsonObject.getJSONArray("goods");
			// If "goods" is JSON null or missing, getJSONArray throws before this point and the
			// catch leaves the list empty.
			int n = jsonArray.length();
			if (!jsonObject.getString("goods").equals("null")) {
				for (int i = 0; i < n; i++) {
					mGoodsBean = new GoodsBean();
					// Every field is read with getString, so one missing field in item i throws.
					// Items 0 to i-1 stay in the list and the rest are dropped.
					mGoodsBean.id = jsonArray.getJSONObject(i).getString("id");
					mGoodsBean.name = jsonArray.getJSONObject(i).getString(
							"name");
					mGoodsBean.marketPrice = jsonArray.getJSONObject(i)
							.getString("market_price");
					mGoodsBean.shopPrice = jsonArray.getJSONObject(i)
							.getString("shop_price");
					mGoodsBean.promotePrice = jsonArray.getJSONObject(i)
							.getString("promote_price");
					mGoodsBean.thumb = jsonArray.getJSONObject(i).getString(
							"thumb");
					mGoodsBean.volume = jsonArray.getJSONObject(i).getString(
							"volume");

					mGoodsBean.favourable = jsonArray.getJSONObject(i)
							.getString("favourable");
					mGoodsBean.packages = jsonArray.getJSONObject(i).getString(
							"packages");

					activity.goods.add(mGoodsBean);
				}
			}
		} catch (Exception e) {

		}

		// With no grid, the list is still updated but no adapter is built.
		if (activity.gridView == null) {
			return;
		}
		// A fresh adapter is created on every reply; it does not update the old one.
		activity.adapter = new GoodsAdapter(activity,
				activity.goods, activity.userId);
		activity.gridView.setAdapter(null);
		activity.gridView.setAdapter(activity.adapter);
	}
}
