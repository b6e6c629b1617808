/*
 * Hosts the five bottom tabs in a TabHost, each running its own activity: home, category, search,
 * cart and user center. The TabHost, the five radio buttons and the new-message badge are
 * registered on the shared Myapplication object so other screens can reach them, and onResume
 * restores any that have become null. Radio group changes go to TabCheckedListener, which receives
 * this activity. The back key returns to the home tab; on the home tab, two presses within two
 * seconds end the app after clearing stored session keys.
 */
package cn.ellavo.pdd.page;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.Myapplication;

public class MainActivity extends TabActivity {
	/**
	 * Points at the most recently created or resumed instance; set in both onCreate and onResume.
	 */
	public static MainActivity instance = null;
	SharedPreferences userPrefs;
	SharedPreferences userInfoPrefs;
	SharedPreferences.Editor userInfoEditor, userEditor;
	TabHost.TabSpec tabSpec;
	Intent intent;
	TabHost tabHost;
	private TextView newMessageText;
	private RadioButton homeRadio;
	private RadioButton categoryRadio;
	private RadioButton searchRadio;
	private RadioButton cartRadio;
	private RadioButton centerRadio;
	private ImageButton floatButton;
	private Myapplication app;
	String userId = "";
	String goodsNum = "";
	int currentTab = 0;
	/**
	 * Time of the last back press that showed the exit hint; starting at 0 makes the first press
	 * always show it.
	 */
	private long lastBackTime = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		instance = this;
		app = (Myapplication) getApplication();

		userPrefs = getSharedPreferences("User",
				MODE_PRIVATE);
		userInfoPrefs = getSharedPreferences("UserInfo",
				MODE_PRIVATE);
		userInfoEditor = userInfoPrefs.edit();
		userEditor = userPrefs.edit();
		// "0" is returned when no user id is stored.
		userId = userPrefs.getString("user_id", "0");
		goodsNum = userPrefs.getString("goodsnum", "0");
		newMessageText = (TextView) findViewById(R.id.main_tab_new_message);
		homeRadio = (RadioButton) findViewById(R.id.homePage);
		categoryRadio = (RadioButton) findViewById(R.id.classification);
		searchRadio = (RadioButton) findViewById(R.id.search);
		cartRadio = (RadioButton) findViewById(R.id.shoppingCart);
		centerRadio = (RadioButton) findViewById(R.id.userCenter);
		floatButton = (ImageButton) findViewById(R.id.fButton);

		// Hidden from the start; its listener is still attached and only runs if other code shows
		// the button.
		floatButton.setVisibility(View.GONE);
		floatButton.setOnClickListener(new CustomerServiceListener(this));

		newMessageText.setVisibility(View.GONE);
		tabHost = getTabHost();
		intent = new Intent();
		// 首页
		intent = new Intent().setClass(this, HomePageActivity.class);
		tabSpec = tabHost.newTabSpec("首页").setIndicator("首页").setContent(intent);
		tabHost.addTab(tabSpec);
		// 分类
		intent = new Intent().setClass(this, ClassificationActivity.class);
		tabSpec = tabHost.newTabSpec("分类").setIndicator("分类").setContent(intent);
		tabHost.addTab(tabSpec);
		// 搜索
		intent = new Intent().setClass(this, SearchActivity.class);
		tabSpec = tabHost.newTabSpec("搜索").setIndicator("搜索").setContent(intent);
		tabHost.addTab(tabSpec);
		// 购物车
		intent = new Intent().setClass(this, ShoppingCartActivity.class);
		// Only the cart and user-center tabs get FLAG_ACTIVITY_CLEAR_TOP.
		tabSpec = tabHost.newTabSpec("购物车").setIndicator("购物车")
				.setContent(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		tabHost.addTab(tabSpec);
		// 用户中心
		intent = new Intent().setClass(this, UserCenterActivity.class);
		tabSpec = tabHost.newTabSpec("用户中心").setIndicator("用户中心")
				.setContent(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
		tabHost.addTab(tabSpec);
		tabHost.setCurrentTab(currentTab);// 设置默认的tab为首页
		app.setTabHost(tabHost);
		app.setRadioTab1(homeRadio);
		app.setRadioTab2(categoryRadio);
		app.setRadioTab3(searchRadio);
		app.setRadioTab4(cartRadio);
		app.setRadioTab5(centerRadio);
		app.setTitleView(newMessageText);

		// Checks the radio that matches currentTab, which is 0 here, so the home radio is checked.
		// This runs before the group listener is attached at the end of onCreate, so the initial
		// check does not start a tab switch through TabCheckedListener.
		switch (currentTab) {
		case 0:
			homeRadio.setChecked(true);
			break;
		case 1:
			categoryRadio.setChecked(true);
			break;
		case 2:
			searchRadio.setChecked(true);
			break;
		case 3:
			cartRadio.setChecked(true);
			break;
		case 4:
			centerRadio.setChecked(true);
			break;
		default:
			break;
		}

		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		instance = this;
		// The badge view is re-registered on every resume; the other shared views are put back
		// only when the application object no longer holds them.
		app.setTitleView(newMessageText);

		if (app.getTabHost() == null) {
			app.setTabHost(tabHost);
		}
		if (app.getRadioTab1() == null) {
			app.setRadioTab1(homeRadio);
		}
		if (app.getRadioTab2() == null) {
			app.setRadioTab2(categoryRadio);
		}
		if (app.getRadioTab3() == null) {
			app.setRadioTab3(searchRadio);
		}
		if (app.getRadioTab4() == null) {
			app.setRadioTab4(cartRadio);
		}
		if (app.getRadioTab5() == null) {
			app.setRadioTab5(centerRadio);
		}
		if (app.getTitleView() == null) {
			app.setTitleView(newMessageText);
		}
	}

	@Override
	protected void onDestroy() {
		// Myapplication keeps the references registered earlier; only this activity's own fields
		// are cleared.
		tabHost = null;// 首页
		homeRadio = null;
		categoryRadio = null;
		searchRadio = null;
		cartRadio = null;
		centerRadio = null;
		newMessageText = null;
		floatButton = null;
		super.onDestroy();
	}

	// 设置Back键
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first down event of a back press is handled here. Repeats, key-up and all other
		// keys go to the default dispatch, and a handled back press returns true.
		boolean flag = true;
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			// 当选择卡不在首页时
			if (currentTab != 0) {
				// Any tab other than 0 sends the user to the home tab and checks its radio.
				tabHost.setCurrentTab(0);
				homeRadio.setChecked(true);
			} else {
				// Example: a first press at 10000 ms with lastBackTime 0 gives a gap over 2000, so
				// the hint shows and 10000 is stored. A second press at 11500 (gap 1500) exits,
				// while one at 12500 (gap 2500) shows the hint again.
				if (System.currentTimeMillis() - lastBackTime > 2000) {
					Toast.makeText(getApplicationContext(), "再按一次退出程序",
							Toast.LENGTH_SHORT).show();
					lastBackTime = System.currentTimeMillis();
				} else {
					// Session keys in "User" are removed only when the sign-in was not remembered;
					// "CityId" in "UserInfo" is removed in both cases.
					if (!userPrefs.getBoolean("login", false)) {
						userEditor.remove("user_id");
						userEditor.remove("brand_id");
						userEditor.remove("user_grade");
						userEditor.remove("user_Name");
						userEditor.remove("json");
						userEditor.commit();
					}
					userInfoEditor.remove("CityId");
					userInfoEditor.commit();
					// Other activities are finished first, then the whole process is killed.
					AppClose.getInstance().finishAllExceptHome();
					android.os.Process
							.killProcess(android.os.Process.myPid());
					MainActivity.this.finish();
				}
			}

		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}
}
