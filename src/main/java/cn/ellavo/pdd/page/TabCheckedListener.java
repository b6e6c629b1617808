/*
 * Keeps MainActivity's tab host in step with the bottom radio group. Each checked button id maps
 * to a tab index from 0 to 4, stored in currentTab, and to the tag of the tab it shows. The tags
 * must match those the tab host was set up with.
 */
package cn.ellavo.pdd.page;

import android.widget.RadioGroup;

import cn.ellavo.pdd.R;

class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
	final MainActivity mainActivity;

	TabCheckedListener(MainActivity mainactivity) {
		mainActivity = mainactivity;
	}

	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.homePage:
			// 显示 TAB1
			mainActivity.currentTab = 0;
			mainActivity.tabHost.setCurrentTabByTag("首页");
			break;
		case R.id.classification:
			// 显示 TAB2
			mainActivity.currentTab = 1;
			mainActivity.tabHost.setCurrentTabByTag("分类");
			break;
		case R.id.search:
			// 显示 TAB3
			mainActivity.currentTab = 2;
			mainActivity.tabHost.setCurrentTabByTag("搜索");
			break;
		case R.id.shoppingCart:
			// 显示 TAB4
			mainActivity.currentTab = 3;
			mainActivity.tabHost.setCurrentTabByTag("购物车");
			break;
		case R.id.userCenter:
			// 显示 TAB5
			mainActivity.currentTab = 4;
			mainActivity.tabHost.setCurrentTabByTag("用户中心");
			break;
		}
	}
}
