/*
 * Turns the store-page response into three lists on PersonalStoreAllActivity: up to four best
 * goods in gl, up to four new goods in el, and per-category goods maps in cl. It then builds the
 * three adapters, attaches them and the item click listeners, and dismisses the loading dialog.
 * Any parse failure is swallowed, so the views still get adapters over whatever the lists held
 * when parsing stopped.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.BestGoodsBean;
import cn.ellavo.pdd.page.Bean.CategoryBean;
import cn.ellavo.pdd.page.Bean.NewGoodsBean2;
import cn.ellavo.pdd.page.adapter.CategoryAdapter2;
import cn.ellavo.pdd.page.adapter.LoginGridGoodsAdapter;
import cn.ellavo.pdd.page.adapter.PriceGridGoodsAdapter;

class PersonalStoreAllResponseListener implements Response.Listener {
	final PersonalStoreAllActivity allActivity;

	PersonalStoreAllResponseListener(PersonalStoreAllActivity allActivity) {
		this.allActivity = allActivity;
	}

	@Override
	public void onResponse(Object response) {
		parseGoodsLists((JSONObject) response);
	}

	public void parseGoodsLists(JSONObject response) {
		// Fresh lists replace the old ones, so a repeated response never adds to earlier results.
		allActivity.gl = new ArrayList();
		allActivity.el = new ArrayList();
		try {
			// The data field is a JSON string, which is parsed a second time into its own object.
			String string = response.getString("data");
			JSONObject rootJson = new JSONObject(string);
			// A best value given as the text null hides the first title image and grid, and gl
			// stays empty.
			if (rootJson.getJSONObject("goodslist").getString("best").equals("null")) {
				allActivity.titleImage1.setVisibility(View.GONE);
				allActivity.gridView1.setVisibility(View.GONE);
			} else {
				JSONArray bestArray = rootJson.getJSONObject("goodslist").getJSONArray("best");
				int i = bestArray.length();
				// Caps the loop at four, so a best array of 7 entries adds only entries 0 to 3.
				if (i > 4) {
					i = 4;
				}
				if (bestArray != null) {
					for (int j = 0; j < i; j++) {
						BestGoodsBean bgb = new BestGoodsBean();
						bgb.id = bestArray.getJSONObject(j).getString("id");
						bgb.name = bestArray.getJSONObject(j).getString("name");
						bgb.marketPrice = bestArray.getJSONObject(j).getString("market_price");
						bgb.shopPrice = bestArray.getJSONObject(j).getString("shop_price");
						bgb.promotePrice = bestArray.getJSONObject(j).getString("promote_price");
						bgb.thumb = bestArray.getJSONObject(j).getString("thumb");
						bgb.volume = bestArray.getJSONObject(j).getString("volume");
						bgb.favourable = bestArray.getJSONObject(j).getString("favourable");
						bgb.packages = bestArray.getJSONObject(j).getString("packages");
						allActivity.gl.add(bgb);
					}
				}
			}
			// Handles the new list the same way as best, with the second title image and grid.
			if (rootJson.getJSONObject("goodslist").getString("new").equals("null")) {
				allActivity.titleImage2.setVisibility(View.GONE);
				allActivity.gridView2.setVisibility(View.GONE);
			} else {
				JSONArray newArray = rootJson.getJSONObject("goodslist").getJSONArray("new");
				int i = newArray.length();
				if (i > 4) {
					i = 4;
				}
				if (newArray != null) {
					for (int j = 0; j < i; j++) {
						NewGoodsBean2 ngb2 = new NewGoodsBean2();
						ngb2.id = newArray.getJSONObject(j).getString("id");
						ngb2.name = newArray.getJSONObject(j).getString("name");
						ngb2.marketPrice = newArray.getJSONObject(j).getString("market_price");
						ngb2.shopPrice = newArray.getJSONObject(j).getString("shop_price");
						ngb2.promotePrice = newArray.getJSONObject(j).getString("promote_price");
						ngb2.thumb = newArray.getJSONObject(j).getString("thumb");
						ngb2.volume = newArray.getJSONObject(j).getString("volume");
						ngb2.favourable = newArray.getJSONObject(j).getString("favourable");
						ngb2.packages = newArray.getJSONObject(j).getString("packages");
						allActivity.el.add(ngb2);
					}
				}
			}
			allActivity.cl = new ArrayList();
			// A categoods value that is not an array throws here and ends parsing in the catch,
			// which leaves cl empty.
			JSONArray categoryArray = rootJson.getJSONArray("categoods");
			if (!rootJson.get("categoods").equals("null")) {
				int i = categoryArray.length();
				for (int j = 0; j < i; j++) {
					List t = new ArrayList();
					CategoryBean cb = new CategoryBean();
					// A category whose goods text is [] is skipped and never reaches cl.
					if (!categoryArray.getJSONObject(j).getString("goods").equals("[]")) {
						// cb.id takes the title field and cb.name takes the cid field.
						cb.id = categoryArray.getJSONObject(j).getString("title");
						cb.name = categoryArray.getJSONObject(j).getString("cid");
						int k = categoryArray.getJSONObject(j).getJSONArray("goods").length();
						for (int l = 0; l < k; l++) {
							JSONArray cs = categoryArray.getJSONObject(j).getJSONArray("goods");
							// Each goods entry becomes a map keyed by the JSON field names,
							// holding the raw values rather than strings.
							Map goodsMap = new HashMap();
							goodsMap.put("promote_price", cs.getJSONObject(l).get("promote_price"));
							goodsMap.put("shop_price", cs.getJSONObject(l).get("shop_price"));
							goodsMap.put("id", cs.getJSONObject(l).get("id"));
							goodsMap.put("name", cs.getJSONObject(l).get("name"));
							goodsMap.put("market_price", cs.getJSONObject(l).get("market_price"));
							goodsMap.put("thumb", cs.getJSONObject(l).get("thumb"));
							goodsMap.put("volume", cs.getJSONObject(l).get("volume"));
							goodsMap.put("favourable", cs.getJSONObject(l).get("favourable"));
							goodsMap.put("packages", cs.getJSONObject(l).get("packages"));
							t.add(goodsMap);
							// All goods entries of one category go into the single list t, which
							// ends up as its children.
							cb.children = t;
						}
						allActivity.cl.add(cb);
					}
				}
			}
		} catch (Exception e) {
		}
		// Built even after a parse failure, so the grids show only the entries parsed before it.
		allActivity.adapter1 = new LoginGridGoodsAdapter(allActivity.context, allActivity.gl, allActivity.userID);
		allActivity.adapter2 = new PriceGridGoodsAdapter(allActivity.context, allActivity.el, allActivity.userID);
		// The grids are only updated when both exist. listView and the dialog each have their own
		// null check. Click listeners go on after the lists they index by position are filled.
		if ((allActivity.gridView1 != null) && (allActivity.gridView2 != null)) {
			allActivity.gridView1.setAdapter(null);
			allActivity.gridView2.setAdapter(null);
			allActivity.gridView1.setAdapter(allActivity.adapter1);
			allActivity.gridView2.setAdapter(allActivity.adapter2);
			allActivity.setItemClickListeners();
		}
		// shopSid is passed only to the category adapter.
		allActivity.adapter3 = new CategoryAdapter2(allActivity.context, allActivity.cl, allActivity.userID, allActivity.shopSid);
		if (allActivity.listView != null) {
			allActivity.listView.setAdapter(allActivity.adapter3);
		}
		// The dialog closes whether or not parsing succeeded.
		if (allActivity.loadingDialog != null) {
			allActivity.loadingDialog.dismiss();
		}
	}
}
