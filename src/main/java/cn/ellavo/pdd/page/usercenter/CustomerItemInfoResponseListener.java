/*
 * Fills the customer detail screen from a Volley reply: fields of the data object go into tv1 to
 * tv6 and activity.phone, then the phone actions are bound.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CustomerItemInfoResponseListener implements Response.Listener<JSONObject>{
	
	final Distribution_CustomerItem activity;
	
	CustomerItemInfoResponseListener(Distribution_CustomerItem activity) {
		this.activity = activity;
	}

	public void onResponse(JSONObject response) {
		showCustomerInfo(response);
	}

	public void showCustomerInfo(JSONObject response) {
		try {
			JSONObject jsonObject = response.getJSONObject("data");

			activity.tv1.setText(jsonObject.getString("user_name"));
			activity.tv2.setText(jsonObject.getString("mobile_phone"));
			// phone is set before setPhoneClick runs, because the call and SMS listeners build
			// their URIs from it.
			activity.phone = jsonObject.getString("mobile_phone");

			// An empty string shows placeholder text instead; wechat, email and address follow the
			// same rule.
			if(jsonObject.getString("qq").equals("")) {
				activity.tv3.setText("没有QQ信息");
			}else{
				activity.tv3.setText(jsonObject.getString("qq"));
			}

			if(jsonObject.getString("wechat").equals("")) {
				activity.tv4.setText("没有微信信息");
			}else{
				activity.tv4.setText(jsonObject.getString("wechat"));
			}

			if(jsonObject.getString("email").equals("")) {
				activity.tv5.setText("没有邮箱信息");
			}else{
				activity.tv5.setText(jsonObject.getString("email"));
			}

			if(jsonObject.getString("address").equals("")) {
				activity.tv6.setText("没有地址信息");
			}else{
				activity.tv6.setText(jsonObject.getString("address"));
			}

			activity.setPhoneClick();

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
