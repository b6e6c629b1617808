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

	/**
	 * The "data" field holds the shop object as a JSON string, so it is parsed a second time. Any
	 * failure stops at the failing step and shows no message.
	 */
	public void parseShopInfo(JSONObject response) {
		try {
			String string = response.getString("data");
			JSONObject shopJson = new JSONObject(string);
			activity.pageParam = shopJson.getString("shop_name");
			activity.storeParam = shopJson.getString("shop_logo");
			activity.sidParam = shopJson.getString("service_phone");
			if ((activity.nameView != null) && (activity.phoneView != null)) {
				activity.nameView.setText(activity.pageParam);
				activity.phoneView.setText(activity.sidParam);
			}
			// The logo is fetched off the UI thread. ShopLogoLoader reads storeParam, so
			// storeParam must be set before this call.
			BackgroundExecutor.execute(new ShopLogoLoader(this));
			if (!activity.sidParam.equals("")) {
				activity.phoneView.setOnClickListener(new DialPhoneClickListener(this));
			}
			activity.scrollView.smoothScrollTo(0, 0);
		} catch (Exception e) {
		}
	}
}
