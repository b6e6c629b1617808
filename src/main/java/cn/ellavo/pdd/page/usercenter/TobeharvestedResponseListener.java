/*
 * Turns the pending-order reply into PendingOrderBean objects for TobeharvestedActivity. At most
 * the first ten entries of the "list" array inside "data" are copied into a new orders list and
 * shown. A literal "null" data value instead hides refreshView and shows emptyView.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.PendingOrderBean;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONObject;

class TobeharvestedResponseListener implements Response.Listener<JSONObject> {
	final TobeharvestedActivity activity;
	TobeharvestedResponseListener(TobeharvestedActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleResponse(response);
	}
	
	public void handleResponse(JSONObject response) {
		// orders is replaced before parsing starts, so a failed parse leaves a new, possibly
		// partial list in place of the previous one.
		activity.orders = new ArrayList<PendingOrderBean>();
		
		try {
			String jsonresult = response.getString("data");
			if (!jsonresult.equals("null")) {
				// data is read as a string and parsed a second time into an object whose "list"
				// array holds the orders; getString yields "null" for a JSON null.
				JSONObject orderObj = new JSONObject(jsonresult);
				
				activity.orderJson=orderObj.getJSONArray("list");
				activity.totalCount = activity.orderJson.length();
				// retryCount caps how many orders are copied here: 14 orders give 10, 3 give 3,
				// and 0 give an empty list that is still shown.
				if (activity.totalCount > 10) {
					activity.retryCount = 10;
				} else {
					activity.retryCount = activity.totalCount;
				}
				for(int i=0;i<activity.retryCount;i++) {
					PendingOrderBean order = new PendingOrderBean();
					// A missing key makes getString throw. The empty catch swallows it, so
					// showOrders is skipped and orders keeps only the entries added before the
					// failure.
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
	}

}
