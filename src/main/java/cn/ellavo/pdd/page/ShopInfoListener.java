/*
 * Reads the shop's name, logo and service phone from the response into the activity and shows the
 * name and phone. It then queues ShopLogoLoader to fetch the logo and makes the phone tappable
 * when the phone is not empty. Parse errors are swallowed.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONObject;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

class ShopInfoListener implements Response.Listener {
	final PersonalStoreActivity activity;

	ShopInfoListener(PersonalStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		parseShopInfo((JSONObject) response);
	}

	public void parseShopInfo(JSONObject response) {
		try {
			String string = response.getString("data");
			JSONObject shopJson = new JSONObject(string);
			activity.p = shopJson.getString("shop_name");
			activity.s = shopJson.getString("shop_logo");
			// DialPhoneClickListener reads t when tapped, so t must be set before that listener is
			// added below.
			activity.t = shopJson.getString("service_phone");
			if ((activity.nameText != null) && (activity.phoneText != null)) {
				activity.nameText.setText(activity.p);
				activity.phoneText.setText(activity.t);
			}
			BackgroundExecutor.execute(new ShopLogoLoader(this));
			if (!activity.t.equals("")) {
				activity.phoneText.setOnClickListener(new DialPhoneClickListener(this));
			}
			activity.scrollView.smoothScrollTo(0, 0);
		} catch (Exception e) {
		}
	}
}
