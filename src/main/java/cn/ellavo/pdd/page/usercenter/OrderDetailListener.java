/*
 * Turns the order detail response into the PaidInfoActivity screen. It parses the data string and
 * copies the order fields (status, price, date, serial, payName, extraInfo) into activity state
 * and text views. It then sets the action buttons by extraInfo and builds one CartItemBean for
 * each goods_list entry. The adapter is created even when parsing fails partway. It is attached,
 * and savePayInfoAndBind is run, only when payName is not null.
 */
package cn.ellavo.pdd.page.usercenter;

import android.graphics.Color;
import android.view.View;

import cn.ellavo.pdd.page.Bean.CartItemBean;
import cn.ellavo.pdd.page.adapter.PaidInfoAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class OrderDetailListener implements Response.Listener {
	final PaidInfoActivity activity;

	OrderDetailListener(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void onResponse(Object obj) {
		showOrderDetail((JSONObject) obj);
	}

	public void showOrderDetail(JSONObject jsonobject) {
		// A fresh list is made before parsing, so a failed parse leaves an empty or partial list
		// instead of the previous order's goods.
		activity.items = new ArrayList<>();
		try {
			String data = jsonobject.getString("data");
			JSONObject dataObject = new JSONObject(data);
			// Any missing key or unparsable number jumps to the empty catch. Fields assigned
			// before that point keep their new values, and those after it keep their old ones.
			activity.orderStatus = dataObject.getJSONObject("order").getString(
					"order_status");
			String goodsAmount = dataObject.getJSONObject("order").getString(
					"formated_goods_amount");
			String bonus = dataObject.getJSONObject("order").getString("bonus");
			String discount = dataObject.getJSONObject("order").getString(
					"discount");
			activity.payPrice = dataObject.getJSONObject("order").getString(
					"formated_order_amount");
			activity.orderDate = dataObject.getJSONObject("order").getString(
					"formated_add_time");
			activity.orderSn = dataObject.getJSONObject("order").getString("order_sn");
			String consignee = dataObject.getJSONObject("order").getString(
					"consignee");
			String mobile = dataObject.getJSONObject("order").getString("mobile");
			String shippingStatus = dataObject.getJSONObject("order").getString(
					"shipping_status");
			String invoiceNo = dataObject.getJSONObject("order").getString(
					"invoice_no");
			String shippingName = dataObject.getJSONObject("order").getString(
					"shipping_name");
			String howOos = dataObject.getJSONObject("order").getString("how_oos");
			String payStatus = dataObject.getJSONObject("order").getString("pay_status");
			activity.payName = dataObject.getJSONObject("order").getString("pay_name");
			activity.extraInfo = dataObject.getJSONObject("order").getString("handler");
			String orderId = dataObject.getJSONObject("order").getString("order_id");
			// commit writes the order id to shared preferences synchronously, under payOid, before
			// any view is filled.
			activity.prefsEditor.putString("payOid", orderId);
			activity.prefsEditor.commit();
			activity.txPaidInfo1.setText(activity.orderStatus);
			activity.txPaidInfo2.setText(goodsAmount);
			// bonus and discount are summed as floats and shown with Float's own formatting; for
			// example, "5.00" and "2.50" give 7.5, shown as ¥7.5元, while "5" and "0" give ¥5.0元.
			float reduction = Float.parseFloat(bonus) + Float.parseFloat(discount);
			activity.txPaidInfo3.setText((new StringBuilder("¥")).append(reduction)
					.append("元").toString());
			activity.txPaidInfo4.setText(activity.payPrice);
			activity.txPaidInfo5.setText(activity.orderDate);
			activity.txPaidInfo6.setText(activity.orderSn);
			activity.txPaidInfo7.setText((new StringBuilder(String.valueOf(consignee)))
					.append(" ").append(mobile).toString());
			activity.txPaidInfo9.setText(shippingStatus);
			activity.txPaidInfo99.setText(invoiceNo);
			activity.txPaidInfo10.setText(shippingName);
			activity.txPaidInfo11.setText(howOos);
			activity.txPaidInfo12.setText(payStatus);
			activity.txPaidInfo13.setText(activity.payName);
			activity.priceView.setText(activity.payPrice);
			// Button states by extraInfo: 0 hides both buttons and the divider; 1 relabels and
			// shows pay; 2 and 3 relabel and hide pay; 4 only relabels; 5 relabels, disables and
			// greys the button. Any other code leaves the buttons as they were.
			if (activity.extraInfo.equals("0")) {
				activity.cancelOrderButton.setVisibility(View.GONE);
				activity.dividerLine.setVisibility(View.GONE);
				activity.payButton.setVisibility(View.GONE);
			} else if (activity.extraInfo.equals("1")) {
				activity.cancelOrderButton.setText("取消订单");
				activity.payButton.setVisibility(View.VISIBLE);
			} else if (activity.extraInfo.equals("2")) {
				activity.cancelOrderButton.setText("删除订单");
				activity.payButton.setVisibility(View.GONE);
			} else if (activity.extraInfo.equals("3")) {
				activity.cancelOrderButton.setText("确认收货");
				activity.payButton.setVisibility(View.GONE);
			} else if (activity.extraInfo.equals("4")) {
				activity.cancelOrderButton.setText("立即付款");
			} else if (activity.extraInfo.equals("5")) {
				activity.cancelOrderButton.setText("已收货");
				activity.cancelOrderButton.setClickable(false);
				activity.cancelOrderButton.setBackgroundColor(Color.GRAY);
			}
			JSONArray jsonarray = dataObject.getJSONArray("goods_list");
			int i = jsonarray.length();
			// Each goods_list element is looked up again for every field. One bad element ends the
			// loop, and the items added before it are kept.
			for (int j = 0; j < i; j++) {
				CartItemBean cartitembean = new CartItemBean();
				cartitembean.goodsId = jsonarray.getJSONObject(j).getString(
						"goods_id");
				cartitembean.goodsName = jsonarray.getJSONObject(j).getString(
						"goods_name");
				cartitembean.goodsNumber = jsonarray.getJSONObject(j).getString(
						"goods_number");
				cartitembean.goodsImg = jsonarray.getJSONObject(j).getString(
						"goods_thumb");
				cartitembean.goodsPrice = jsonarray.getJSONObject(j).getString(
						"goods_price");
				cartitembean.subtotal = jsonarray.getJSONObject(j)
						.getString("subtotal");
				activity.items.add(cartitembean);

			}

		} catch (Exception exception) {
		}
		// The adapter is built outside the try, so it always exists, even after a parse failure.
		activity.itemAdapter = new PaidInfoAdapter(activity, activity.items,
				activity.extraInfo, activity.orderDate, activity.orderSn,
				activity.orderId, activity.orderStatus);
		// The old adapter is detached first, so when payName is null the list shows nothing rather
		// than a stale order.
		activity.orderItemList.setAdapter(null);
		if (activity.orderItemList != null && activity.payName != null) {
			activity.orderItemList.setAdapter(activity.itemAdapter);
			activity.savePayInfoAndBind();
		}
	}
}
