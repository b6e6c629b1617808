/*
 * Fills ShopManagement's four statistic views from the data object of the total_today reply,
 * appending 元 to the two money values.
 */
package cn.ellavo.pdd.shop;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ShopManagementResponseListener implements Response.Listener<JSONObject> {
	final ShopManagement activity;
	ShopManagementResponseListener(ShopManagement activity2){
		this.activity=activity2;
	}
    public void onResponse(JSONObject response) {
		updateStats(response);
	}
	public void updateStats(JSONObject jsonObject) {
		// A missing key throws JSONException partway through, so views already set keep their new
		// text and the rest keep their old text.
		try {
			activity.paidMoney.setText(jsonObject.getJSONObject("data")
					.getString("paid_money")
					+ "元");
			activity.money.setText(jsonObject.getJSONObject("data").getString(
					"money")
					+ "元");
			activity.orderNum.setText(jsonObject.getJSONObject("data")
					.getString("order_num"));
			activity.waitShipping.setText(jsonObject.getJSONObject("data")
					.getString("wait_shipping"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
