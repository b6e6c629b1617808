/*
 * Turns a Volley JSON response into the order list of a ShopOrder screen. onResponse hands it to
 * showOrders, which builds one OrderItem2 per element of the data array, collects them in the
 * activity's recordList, and sets a new OrderAdapter2 over that list on orderList. When data reads
 * as the text null, the list is hidden and the activity's empty view is shown instead. The
 * listener keeps only the activity reference; every other value it writes lives in ShopOrder
 * fields.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

import cn.ellavo.pdd.page.Bean.OrderItem2;
import cn.ellavo.pdd.page.adapter.OrderAdapter2;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderListResponseListener implements Response.Listener<JSONObject> {
	final ShopOrder activity;
	OrderListResponseListener(ShopOrder activity2){
		this.activity=activity2;
	}
    public void onResponse(JSONObject response) {
		showOrders(response);
	}
	/**
	 * Each response replaces recordList. A null data value shows the empty view.
	 */
	public void showOrders(JSONObject jsonObject) {
		// recordList is replaced before parsing starts, so rows from an earlier response never mix
		// with these.
		activity.recordList = new ArrayList<OrderItem2>();
		try {
			// getString returns any value as text, so an array passes this test too; only a data
			// value that reads as null takes the empty branch.
			if (!jsonObject.getString("data").equals("null")) {
				JSONArray arr = jsonObject.getJSONArray("data");
				for (int i = 0; i < arr.length(); i++) {
					JSONObject order = arr.getJSONObject(i);
					// Each row is filled in the activity's orderItem field and then added, so
					// after the loop that field holds the last order.
					activity.orderItem = new OrderItem2();
					activity.orderItem.shippingStatus = order.getString("shipping_status");
					activity.orderItem.payStatus = order.getString("pay_status");
					activity.orderItem.orderStatus = order.getString("order_status");
					activity.orderItem.time = order.getString("add_time");
					activity.orderItem.address = order.getString("address");
					activity.orderItem.consignee = order.getString("consignee");
					activity.orderItem.orderSn = order.getString("order_sn");
					activity.orderItem.totalAmount = order.getString("total_amount");
					activity.orderItem.orderAmount = order.getString("order_amount");
					activity.orderItem.orderUser = order.getString("user_name");
					activity.recordList.add(activity.orderItem);
				}
				activity.summaryAdapter = new OrderAdapter2(activity, activity.recordList);
				// orderList is nulled in onDestroy, so a late response skips the list.
				if (activity.orderList != null) {
					activity.orderList.setAdapter(activity.summaryAdapter);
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
