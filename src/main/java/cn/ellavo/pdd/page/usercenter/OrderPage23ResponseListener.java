/*
 * Fills Distribution_order_2_3 from a JSON response. parseOrderPage23 resets orders1, orders2 and
 * orders3, fills them with DistributionGoods built from the one, two and all arrays of data, then
 * shows a header image and sets an OrderAdapter and has-flag for each list that is not empty.
 * setItemClickListeners is called only at the end of the non-empty branch, once the lists and
 * adapters are in place.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.DistributionGoods;
import cn.ellavo.pdd.page.adapter.OrderAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderPage23ResponseListener implements Response.Listener{

	final Distribution_order_2_3 orderPage23;

	OrderPage23ResponseListener (Distribution_order_2_3 page) {
		this.orderPage23 = page;
	}

	@Override
	public void onResponse (Object obj) {
		parseOrderPage23((JSONObject) obj);
	}

	public void parseOrderPage23 (JSONObject response) {
		// Replacing the lists first means a parse that throws leaves them empty, never holding
		// rows from an earlier response.
		orderPage23.orders1 = new ArrayList();
		orderPage23.orders2 = new ArrayList();
		orderPage23.orders3 = new ArrayList();

		try {
			JSONObject data = response.getJSONObject("data");
			// A JSON null comes back from getString as the text "null". All three keys must read
			// that way for the scroll view to hide and the empty view to show; an absent key
			// throws JSONException.
			if (data.getString("one").equals("null") && data.getString("two").equals("null") && data.getString("all").equals("null")) {
				orderPage23.scrollView.setVisibility(View.GONE);
				orderPage23.showEmptyView();
			} else {
				// Only one-entries set order, pay and shipping status; the two and all loops fill
				// just the five common fields.
				if (!data.getString("one").equals("null")) {
					JSONArray one = data.getJSONArray("one");
					for (int i = 0, count = one.length(); i < count; i++) {
						DistributionGoods order = new DistributionGoods();
						order.userId = one.getJSONObject(i).getString("user_id");
						order.userName = one.getJSONObject(i).getString("user_name");
						order.addTime = one.getJSONObject(i).getString("add_time");
						order.orderId = one.getJSONObject(i).getString("order_id");
						order.totalAmount = one.getJSONObject(i).getString("total_amount");
						order.orderStatus = one.getJSONObject(i).getString("order_status");
						order.payStatus = one.getJSONObject(i).getString("pay_status");
						order.shippingStatus = one.getJSONObject(i).getString("shipping_status");
						orderPage23.orders1.add(order);
					}
				}

				if (!data.getString("two").equals("null")) {
					JSONArray two = data.getJSONArray("two");
					for (int i = 0, count = two.length(); i < count; i++) {
						DistributionGoods order = new DistributionGoods();
						order.userId = two.getJSONObject(i).getString("user_id");
						order.userName = two.getJSONObject(i).getString("user_name");
						order.addTime = two.getJSONObject(i).getString("add_time");
						order.orderId = two.getJSONObject(i).getString("order_id");
						order.totalAmount = two.getJSONObject(i).getString("total_amount");
						orderPage23.orders2.add(order);
					}
				}

				if (!data.getString("all").equals("null")) {
					JSONArray all = data.getJSONArray("all");
					for (int i = 0, count = all.length(); i < count; i++) {
						DistributionGoods order = new DistributionGoods();
						order.userId = all.getJSONObject(i).getString("user_id");
						order.userName = all.getJSONObject(i).getString("user_name");
						order.addTime = all.getJSONObject(i).getString("add_time");
						order.orderId = all.getJSONObject(i).getString("order_id");
						order.totalAmount = all.getJSONObject(i).getString("total_amount");
						orderPage23.orders3.add(order);
					}
				}
				// An array present but empty, such as "all": [], leaves its list empty, so its
				// header stays hidden and its list view gets no new adapter.
				if (orderPage23.orders1.size() != 0) {
					orderPage23.headerImage1.setVisibility(View.VISIBLE);
					orderPage23.orderList1.setAdapter(new OrderAdapter(orderPage23.context, orderPage23.orders1));
					orderPage23.hasOrderList1 = true;
				}
				if (orderPage23.orders2.size() != 0) {
					orderPage23.headerImage2.setVisibility(View.VISIBLE);
					orderPage23.orderList2.setAdapter(new OrderAdapter(orderPage23.context, orderPage23.orders2));
					orderPage23.hasOrderList2 = true;
				}
				if (orderPage23.orders3.size() != 0) {
					orderPage23.headerImage3.setVisibility(View.VISIBLE);
					orderPage23.orderList3.setAdapter(new OrderAdapter(orderPage23.context, orderPage23.orders3));
					orderPage23.hasOrderList3 = true;
				}
				orderPage23.setItemClickListeners();

			}
		} catch (JSONException e) {
			// On a JSON error the stack trace is printed, and setItemClickListeners and any
			// adapters not yet set are skipped.
			e.printStackTrace();
		}
	}
}
