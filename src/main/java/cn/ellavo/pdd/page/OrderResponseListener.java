/*
 * Handles the order-submit reply for AccountActivity. On success it stores payment details in
 * shared preferences, opens OrderSubSuccessActivity, finishes itself and clears the order form
 * keys.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class OrderResponseListener implements Response.Listener<JSONObject> {

	final AccountActivity activity;

	OrderResponseListener(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		handleOrderResponse(response);

	}

	public void handleOrderResponse(JSONObject response) {

		try {

			String errcode = response.getString("errcode");
			String errorMessage = response.optString("errorMessage");

			if (errcode.equals("1")) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			} else {

				// data is read as a string and parsed again; getString also returns the JSON text
				// when the value is an object.
				String datas = response.getString("data");
				JSONObject dataObj = new JSONObject(datas);
				JSONObject orderObj = dataObj.getJSONObject("order");
				JSONArray orderSubArr = orderObj.getJSONArray("split_order");

				// The split_order array is saved as JSON text under "oidJson", and it reaches
				// storage with the commit below.
				activity.prefsEditor.putString("oidJson", orderSubArr.toString());

				String sName = orderObj.getString("shipping_name");
				String pName = orderObj.getString("pay_name");
				String pNum = orderObj.getString("order_sn");
				String pPrice = activity.priceDText.getText().toString();

				// The "payname" key holds the order_sn. "payprice" holds the price text shown on
				// screen, not a value from the reply.
				activity.prefsEditor.putString("payname", pNum);
				activity.prefsEditor.putString("payprice", pPrice);
				activity.prefsEditor.commit();

				Intent intent = new Intent();
				intent.putExtra("paymentID", activity.paymentId);
				intent.putExtra("Sname", sName);
				intent.putExtra("Pname", pName);
				intent.putExtra("orderNum", pNum);
				intent.putExtra("Price", pPrice);
				intent.setClass(activity, OrderSubSuccessActivity.class);
				// orderSubmitted is set before the success screen starts and this activity
				// finishes.
				activity.orderSubmitted = true;
				activity.startActivity(intent);
				activity.finish();

				// These removals run after finish(), which only schedules the close, so the second
				// commit still applies them.
				activity.prefsEditor.remove("spID");
				activity.prefsEditor.remove("pID");
				activity.prefsEditor.remove("bID");
				activity.prefsEditor.remove("postscript");
				activity.prefsEditor.remove("spT");
				activity.prefsEditor.remove("bT");
				activity.prefsEditor.remove("pT");
				activity.prefsEditor.commit();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
