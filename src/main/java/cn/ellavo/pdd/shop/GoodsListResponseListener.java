/*
 * Fills a shop's goods list from one reply and gives the adapter to ShopOrder's list, or shows the
 * empty view when data is null. OrderItemBean's order fields are reused for goods values, so the
 * adapter reads the goods name from orderName, the sn from orderId, the price from orderPrice, the
 * stock from orderCount and the state from orderStatus.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

import cn.ellavo.pdd.page.Bean.OrderItemBean;
import cn.ellavo.pdd.page.adapter.ShopMessageAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsListResponseListener implements Response.Listener<JSONObject> {
	final ShopOrder activity;
	GoodsListResponseListener(ShopOrder activity2){
		this.activity=activity2;
	}
    public void onResponse(JSONObject response) {
		showGoods(response);
	}
	/**
	 * Each response replaces summaryList with the shop's goods: name, sn, price, stock and state.
	 * A null data value shows the empty view.
	 */
	public void showGoods(JSONObject jsonObject) {
		activity.summaryList = new ArrayList<OrderItemBean>();
		try {
			// getString gives "null" for a JSON null, which means there are no goods; an empty
			// array passes this check and shows an empty list instead.
			if (!jsonObject.getString("data").equals("null")) {
				JSONArray arr = jsonObject.getJSONArray("data");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject goods = arr.getJSONObject(i);
					OrderItemBean item = new OrderItemBean();
					item.orderName = goods.getString("goods_name");
					item.orderId = goods.getString("goods_sn");
					item.orderPrice = goods.getString("shop_price");
					item.orderCount = goods.getString("goods_number");
					item.orderStatus = goods.getString("goods_status");
					activity.summaryList.add(item);
				}
				// The adapter is built even when the list view is gone, so recordAdapter always
				// matches summaryList.
				activity.recordAdapter = new ShopMessageAdapter(activity, activity.summaryList);
				// orderList is nulled in onDestroy, so a late response skips the list.
				if (activity.orderList != null) {
					activity.orderList.setAdapter(activity.recordAdapter);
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
