/*
 * Turns the unpaid-order reply into OrderBean objects for TobepaidActivity and binds them to the
 * list. At most the first ten entries of the "list" array inside "data" are copied and shown,
 * while a literal "null" data value shows emptyView instead. In every case that reaches the end, a
 * new ToBePaidOrderAdapter is then attached to listView.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.OrderBean;
import cn.ellavo.pdd.page.adapter.ToBePaidOrderAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

class TobepaidResponseListener implements Response.Listener<JSONObject> {
	final TobepaidActivity activity;
	TobepaidResponseListener(TobepaidActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		// orders is replaced before parsing starts, so the adapter built below never sees the
		// previous list.
		activity.orders = new ArrayList<OrderBean>();
		
		try {
			String jsonresult = response.getString("data");
			if (!jsonresult.equals("null")) {
				// data is read as text and parsed again into an object whose "list" array holds
				// the orders; getString yields "null" for a JSON null.
				JSONObject orderObj = new JSONObject(jsonresult);
				
				activity.orderJson=orderObj.getJSONArray("list");
				activity.totalCount = activity.orderJson.length();
				// retryCount caps the copied entries: 14 orders give 10, 3 give 3, and 0 give an
				// empty list.
				if (activity.totalCount > 10) {
					activity.retryCount = 10;
				} else {
					activity.retryCount = activity.totalCount;
				}
				for(int i=0;i<activity.retryCount;i++) {
					OrderBean order = new OrderBean();
					// A missing key makes getString throw. The empty catch swallows it, showOrders
					// is skipped, and the code falls through to the adapter step with only the
					// orders added so far.
					order.orderId = activity.orderJson.getJSONObject(i).getString("order_id");
	                order.orderSn = activity.orderJson.getJSONObject(i).getString("order_sn");
	                order.goodsThumb = activity.orderJson.getJSONObject(i).getString("goods_thumb");
	                order.orderTime = activity.orderJson.getJSONObject(i).getString("order_time");
	                order.orderStatus = activity.orderJson.getJSONObject(i).getString("order_status");
	                order.totalFee = activity.orderJson.getJSONObject(i).getString("total_fee");
	                activity.orders.add(order);
				}
				
				activity.showOrders(activity.orders);
			} else {
				activity.refreshView.setVisibility(View.GONE);
				activity.emptyView.setVisibility(View.VISIBLE);
			}
		}catch (Exception e) {
			
		}
		// This step runs after both branches and after a swallowed exception, so listView is
		// rebound even to an empty orders list. Clearing the adapter first detaches the old one
		// before the new one is set.
		activity.adapter = new ToBePaidOrderAdapter(activity, activity.orders);
		activity.listView.setAdapter(null);
		activity.listView.setAdapter(activity.adapter);
	}

}
