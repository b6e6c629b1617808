/*
 * Fills the order detail screen from a Volley response. onResponse casts the result to JSONObject,
 * and parseOrderItemDetail copies fields of its data object into the screen's text views, rebuilds
 * its goods list and sets an OrderItemAdapter on goodsList.
 */
package cn.ellavo.pdd.page.usercenter;

import cn.ellavo.pdd.page.Bean.BannerBean;
import cn.ellavo.pdd.page.adapter.OrderItemAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单详情
 * 
 */
class DistributionOrderItemDetailListener implements Response.Listener{

	final Distribution_orderItem orderItemScreen;

	DistributionOrderItemDetailListener (Distribution_orderItem item) {
		this.orderItemScreen = item;
	}

	@Override
	public void onResponse(Object obj) {
		parseOrderItemDetail((JSONObject)obj);
	}

	//订单详情
	public void parseOrderItemDetail (JSONObject response) {
		try {
			JSONObject data = response.getJSONObject("data");
			// tvTotal shows the userName the screen already holds, not a value from the response.
			orderItemScreen.tvTotal.setText(orderItemScreen.userName);
			// A status other than "0", "1" or "2" leaves tvStatus unchanged.
			String status = data.getString("order_status");
			if (status.equals("0")) {
				orderItemScreen.tvStatus.setText("已完成");

			}
			if (status.equals("1")) {
				orderItemScreen.tvStatus.setText("退单");

			}
			if (status.equals("2")) {
				orderItemScreen.tvStatus.setText("进行中");

			}

			orderItemScreen.tvOrderNo.setText(data.getString("order_amount"));
			orderItemScreen.tvTime.setText(data.getString("income_amount"));
			orderItemScreen.tvPrice.setText(data.getString("order_time"));
			orderItemScreen.tvQuantity.setText(data.getString("order_sn"));
			orderItemScreen.tvTitle.setText(data.getString("pay_name"));

			JSONArray ordergoods = data.getJSONArray("order_goods");
			// goods is replaced on each response, so rows never pile up. Each entry stores
			// goods_name in id, subtotal in image and goods_attr in url.
			orderItemScreen.goods = new ArrayList();
			for (int i = 0, count = ordergoods.length(); i < count; i++) {
				BannerBean goodbean = new BannerBean();
				goodbean.id = ordergoods.getJSONObject(i).getString("goods_name");
				goodbean.image = ordergoods.getJSONObject(i).getString("subtotal");
				goodbean.url = ordergoods.getJSONObject(i).getString("goods_attr");
				orderItemScreen.goods.add(goodbean);
			}

			orderItemScreen.goodsList.setAdapter(new OrderItemAdapter(orderItemScreen, orderItemScreen.goods));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
