/*
 * Runs login UI steps for LoginActivity, driven by message codes. Code 0, sent when the request
 * starts, shows the loading dialog and schedules its dismissal. Code 1, sent after a successful
 * login, picks the next screen from extras on the intent that opened the login page, checked in
 * the order cartlogin, theme, cartID. With none of these extras it falls back on
 * Myapplication.debugMode.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

class LoginHandler extends Handler {
	final LoginActivity loginActivity;

	LoginHandler(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	public void handleMessage(Message msg) {

		if (msg.what == 0) {
			LoginActivity.showLoading(loginActivity);
			// This 8000 ms timeout closes the dialog even if no response ever arrives.
			new Handler().postDelayed(new DismissDialogTask(this), 8000);

		} else if (msg.what == 1) {
			loginActivity.loginIntent = loginActivity.getIntent();
			String promotional = loginActivity.loginIntent.getStringExtra("cartID");

			String home = loginActivity.loginIntent.getStringExtra("cartlogin");
			String theme = loginActivity.loginIntent.getStringExtra("theme");
			loginActivity.nextIntent = new Intent();
			// Only the first non-null extra applies; for example, an intent carrying both theme
			// and cartID goes to ThemeWeb.
			if (home != null) {
				LoginActivity.loadingDialog2.dismiss();

				loginActivity.nextIntent.putExtra("id", loginActivity.loginIntent.getStringExtra("goodsID"));
				loginActivity.nextIntent.setClass(loginActivity, ClassificationGoodsCart.class);
				loginActivity.startActivity(loginActivity.nextIntent);
				loginActivity.finish();
			} else if (theme != null) {
				LoginActivity.loadingDialog2.dismiss();

				String titles = "主题活动";
				// savedUser is the user_id just parsed by LoginResponseListener, appended as the
				// uid parameter.
				loginActivity.nextIntent.putExtra("webIdT",
						ApiConfig.baseUrl + "index.php?m=default&c=topic&id=3&uid="
								+ loginActivity.savedUser);
				loginActivity.nextIntent.putExtra("titleT", titles);
				loginActivity.nextIntent.setClass(loginActivity, ThemeWeb.class);
				loginActivity.startActivity(loginActivity.nextIntent);
				loginActivity.finish();

			} else if (promotional != null) {
				LoginActivity.loadingDialog2.dismiss();

				loginActivity.nextIntent.putExtra("cartID", loginActivity.loginIntent.getStringExtra("cartID"));
				loginActivity.nextIntent.setClass(loginActivity, GiftBag.class);
				loginActivity.startActivity(loginActivity.nextIntent);
				loginActivity.finish();
			} else {
				// With no extra, debugMode true opens MainActivity and clears the flag; false
				// switches the existing tab host back to the first tab and finishes all other
				// activities.
				loginActivity.loginState = Myapplication.debugMode;

				if (loginActivity.loginState) {
					Myapplication.debugMode = false;
					LoginActivity.loadingDialog2.dismiss();
					loginActivity.nextIntent.setClass(loginActivity, MainActivity.class);
					loginActivity.startActivity(loginActivity.nextIntent);
					loginActivity.finish();
				} else {
					LoginActivity.loadingDialog2.dismiss();
					loginActivity.app.getTabHost().setCurrentTab(0);
					loginActivity.app.getRadioTab1().setChecked(true);
					AppClose.getInstance().finishAllExceptHome();
				}
			}
		}
	}
}
