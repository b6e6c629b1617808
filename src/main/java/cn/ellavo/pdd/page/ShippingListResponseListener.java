/*
 * Turns the server's shipping-method reply into the list shown on AccountActivity. It parses the
 * data string as JSON and builds one RefundBean per entry of its shipping array. The beans are
 * stored in bonusItems, and a new CouponAdapter is attached to distributionGrid together with a
 * PaymentMethodClickListener.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.page.Bean.RefundBean;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class ShippingListResponseListener implements Response.Listener {
	final AccountActivity accountActivity;

	ShippingListResponseListener(AccountActivity accountactivity) {
		accountActivity = accountactivity;
	}

	public void onResponse(Object response) {
		JSONObject jsonObject = (JSONObject) response;
		parseShippingList(jsonObject);
	}

	public void parseShippingList(JSONObject jsonObject) {
		// The list is replaced before parsing, so a failed parse leaves an empty or partial list
		// rather than the previous one.
		accountActivity.bonusItems = new ArrayList<RefundBean>();
		try {
			RefundBean bonusItem;
			String typeInfo = jsonObject.getString("data");
			JSONObject typeBonus = new JSONObject(typeInfo);
			JSONArray jsonArray = typeBonus.getJSONArray("shipping");
			int len = jsonArray.length();
			for (int i = 0; i < len; i++) {
				bonusItem = new RefundBean();
				// RefundBean fields are reused for other data: id holds shipping_name, reason
				// holds support_cod and time holds shipping_id.
				bonusItem.id = jsonArray.getJSONObject(i).getString("shipping_name");
				bonusItem.reason = jsonArray.getJSONObject(i).getString("support_cod");
				bonusItem.time = jsonArray.getJSONObject(i).getString("shipping_id");
				accountActivity.bonusItems.add(bonusItem);
			}
		} catch (Exception e) {}
		accountActivity.couponAdapter = accountActivity.new CouponAdapter(accountActivity, accountActivity.bonusItems);
		// The adapter is built in every case, but it is attached only when the grid view exists.
		if (!(accountActivity.distributionGrid == null)) {
			accountActivity.distributionGrid.setAdapter(null);
			accountActivity.distributionGrid.setAdapter(accountActivity.couponAdapter);
			accountActivity.distributionGrid.setOnItemClickListener(new PaymentMethodClickListener(this));
		}
	}
}
