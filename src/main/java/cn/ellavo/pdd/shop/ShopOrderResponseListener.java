/*
 * Handles the "wantOrder" reply for ShopOrder. Each element of the data array becomes an
 * OrderGoodsBean in a fresh goodsList, which is shown through a new ShopWorkOrderAdapter. When
 * data is null, the activity is switched to its empty state instead.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

import cn.ellavo.pdd.page.Bean.OrderGoodsBean;
import cn.ellavo.pdd.page.adapter.ShopWorkOrderAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ShopOrderResponseListener implements Response.Listener<JSONObject> {
	final ShopOrder activity;
	ShopOrderResponseListener(ShopOrder activity2){
		this.activity=activity2;
	}
    public void onResponse(JSONObject response) {
		showOrders(response);
	}
	public void showOrders(JSONObject jsonObject) {
		activity.goodsList = new ArrayList<OrderGoodsBean>();
		try {
			// getString renders a JSON null as the text "null", hence the string compare. An empty
			// array passes this test and shows an empty list rather than the empty view.
			if (!jsonObject.getString("data").equals("null")) {
				JSONArray arr = jsonObject.getJSONArray("data");
				int i;
				for (i = 0; i < arr.length(); i++) {
					OrderGoodsBean orderGoods = new OrderGoodsBean();
					orderGoods.goodsName = arr.getJSONObject(i).getString("goods_name");
					orderGoods.bookingTime = arr.getJSONObject(i).getString(
							"booking_time");
					orderGoods.linkMan = arr.getJSONObject(i).getString("link_man");
					orderGoods.goodsNumber = arr.getJSONObject(i).getString(
							"goods_number");
					orderGoods.isDispose = arr.getJSONObject(i).getString("is_dispose");
					orderGoods.goodsDesc = arr.getJSONObject(i).getString("goods_desc");
					orderGoods.tel = arr.getJSONObject(i).getString("tel");
					activity.goodsList.add(orderGoods);
				}
				activity.goodsAdapter = new ShopWorkOrderAdapter(activity, activity.goodsList);
				// orderList is null after onDestroy; setting the adapter to null first detaches
				// the previous adapter.
				if (activity.orderList != null) {
					activity.orderList.setAdapter(null);
					activity.orderList.setAdapter(activity.goodsAdapter);
				}
			} else {
				activity.scrollView.setVisibility(View.GONE);
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.showEmptyView();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
