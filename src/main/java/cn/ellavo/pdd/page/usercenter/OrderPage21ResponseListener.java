/*
 * Turns the order page response into three lists and shows them on Distribution_order_2_1.
 * parseOrderPage21 resets orders0, orders1 and orders2 and fills them from the one, two and all
 * arrays of the data object. For each non-empty list it shows its icon, sets an OrderListAdapter
 * on the matching list view and sets its has-flag. The click listeners for this page read these
 * same lists by position, so bindItemClicks is called only after all adapters are in place.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.DistributionOrderRecordFullBean;
import cn.ellavo.pdd.page.adapter.OrderListAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderPage21ResponseListener implements Response.Listener{

	final Distribution_order_2_1 orderPage21;

	OrderPage21ResponseListener (Distribution_order_2_1 page) {
		this.orderPage21 = page;
	}

	//网络请求的结果被解析之后，将被发送
	@Override
	public void onResponse(Object jsonObj) {
		parseOrderPage21((JSONObject) jsonObj);
	}

	public void parseOrderPage21 (JSONObject response) {
		// The lists are replaced before parsing, so a failed parse leaves them empty rather than
		// still holding the previous response.
		orderPage21.orders0 = new ArrayList();
		orderPage21.orders1 = new ArrayList();
		orderPage21.orders2 = new ArrayList();

		try {
			JSONObject data = response.getJSONObject("data");
			// A JSON null reads back through getString as the text "null". Only when all three
			// keys read that way is the scroll view hidden and the empty view shown; a missing key
			// throws JSONException instead.
			if (data.getString("one").equals("null") && data.getString("two").equals("null") && data.getString("all").equals("null")) {
				orderPage21.scrollView.setVisibility(View.GONE);
				orderPage21.showEmptyView();
			} else {
				// Only entries of one get order, pay and shipping status and return_goods; the two
				// and all loops set just the five shared fields.
				if (!data.getString("one").equals("null")) {
					JSONArray one = data.getJSONArray("one");
					for (int i = 0, count = one.length(); i < count; i++) {
						DistributionOrderRecordFullBean order = new DistributionOrderRecordFullBean();
						order.userId = one.getJSONObject(i).getString("user_id");
						order.userName = one.getJSONObject(i).getString("user_name");
						order.addTime = one.getJSONObject(i).getString("add_time");
						order.orderId = one.getJSONObject(i).getString("order_id");
						order.totalAmount = one.getJSONObject(i).getString("total_amount");
						order.orderStatus = one.getJSONObject(i).getString("order_status");
						order.payStatus = one.getJSONObject(i).getString("pay_status");
						order.shippingStatus = one.getJSONObject(i).getString("shipping_status");
						order.returnGoods = one.getJSONObject(i).getString("return_goods");
						orderPage21.orders0.add(order);
					}
				}

				if (!data.getString("two").equals("null")) {
					JSONArray two = data.getJSONArray("two");
					for (int i = 0, count = two.length(); i < count; i++) {
						DistributionOrderRecordFullBean order = new DistributionOrderRecordFullBean();
						order.userId = two.getJSONObject(i).getString("user_id");
						order.userName = two.getJSONObject(i).getString("user_name");
						order.addTime = two.getJSONObject(i).getString("add_time");
						order.orderId = two.getJSONObject(i).getString("order_id");
						order.totalAmount = two.getJSONObject(i).getString("total_amount");
						orderPage21.orders1.add(order);
					}
				}

				if (!data.getString("all").equals("null")) {
					JSONArray all = data.getJSONArray("all");
					for (int i = 0, count = all.length(); i < count; i++) {
						DistributionOrderRecordFullBean order = new DistributionOrderRecordFullBean();
						order.userId = all.getJSONObject(i).getString("user_id");
						order.userName = all.getJSONObject(i).getString("user_name");
						order.addTime = all.getJSONObject(i).getString("add_time");
						order.orderId = all.getJSONObject(i).getString("order_id");
						order.totalAmount = all.getJSONObject(i).getString("total_amount");
						orderPage21.orders2.add(order);
					}
				}
				// An array that is present but empty, such as "one": [], takes the else branch yet
				// leaves its icon hidden and its list view without a new adapter.
				if (orderPage21.orders0.size() != 0) {
					orderPage21.icon1.setVisibility(View.VISIBLE);
					orderPage21.listView0.setAdapter(new OrderListAdapter(orderPage21.context, orderPage21.orders0));
					orderPage21.hasList0 = true;
				}
				if (orderPage21.orders1.size() != 0) {
					orderPage21.icon2.setVisibility(View.VISIBLE);
					orderPage21.listView1.setAdapter(new OrderListAdapter(orderPage21.context, orderPage21.orders1));
					orderPage21.hasList1 = true;
				}
				if (orderPage21.orders2.size() != 0) {
					orderPage21.icon3.setVisibility(View.VISIBLE);
					orderPage21.listView2.setAdapter(new OrderListAdapter(orderPage21.context, orderPage21.orders2));
					orderPage21.hasList2 = true;
				}
				orderPage21.bindItemClicks();
			}

		} catch (JSONException e) {
			// On a JSON error, parsing stops where it failed, the error is printed and
			// bindItemClicks is skipped.
			e.printStackTrace();
		}
	}

}
