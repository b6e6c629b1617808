/*
 * Opens the customer-service chat screen from MainActivity, passing along the user's stored
 * details. On click it reads name, phone and user id from the private "User" preferences, falling
 * back to fixed defaults when a key is absent. It then builds the launch intent with
 * MQIntentBuilder and starts it.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.meiqia.meiqiasdk.util.MQIntentBuilder;

import java.util.HashMap;

class CustomerServiceListener implements android.view.View.OnClickListener {
	final MainActivity mainActivity;

	CustomerServiceListener(MainActivity mainactivity) {
		mainActivity = mainactivity;
	}

	@Override
	public void onClick(View v) {
		SharedPreferences storedData = mainActivity.getSharedPreferences("User", Context.MODE_PRIVATE);
		String realName = storedData.getString("name", "游客");
		String userPhone = storedData.getString("user_ph", "暂无");
		// Falls back to "0" when no login has saved a user_id yet.
		String userId = storedData.getString("user_id", "0");

		// Only name and phone go into this map; the id is passed separately.
		HashMap<String, String> customUserInfo = new HashMap<>();
		customUserInfo.put("name", realName);
		customUserInfo.put("tel", userPhone);
		Intent customerServiceIntent = new MQIntentBuilder(mainActivity).a(customUserInfo).b(userId).a();
		mainActivity.startActivity(customerServiceIntent);
	}
}
