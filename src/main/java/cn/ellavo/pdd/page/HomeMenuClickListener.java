/*
 * Shared click handler for the home page's menu buttons and six category tiles, choosing its
 * action by view id. The menu buttons open the shop street, distribution or more-information
 * screens, or show a no-shop toast; the distribution button checks login first. Each category tile
 * builds a goods list URL from its category id, the user id and the city id, and opens
 * HpMoreActivity with it.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.usercenter.DistributionActivity;

class HomeMenuClickListener implements View.OnClickListener {
	final HomePageActivity activity;

    HomeMenuClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// One intent is reused by whichever branch runs; a view id not listed below does nothing.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.bt1:
			intent.setClass(activity, ShopStreetActivity.class);
			activity.startActivity(intent);
			break;
		case R.id.bt2:
			Toast.makeText(activity, "您还没有店铺", Toast.LENGTH_LONG).show();
			break;
		case R.id.bt3:
			// The "login2" flag is reset to false on both paths, before the login check.
			activity.userEditor.putBoolean("login2", false);
			activity.userEditor.commit();
			// An empty or absent user_id means not logged in, so the login screen opens instead of
			// the distribution screen.
			if (activity.userPrefs.getString("user_id", "").equals("")) {
				intent.setClass(activity, LoginActivity.class);
				activity.startActivity(intent);
			} else {
				intent.setClass(activity, DistributionActivity.class);
				activity.startActivity(intent);
			}
			break;
		case R.id.bt4:
			intent.setClass(activity, MoreInformation.class);
			activity.startActivity(intent);
			break;
		// 页面商品分类
		case R.id.hpil1: {
            // goodsDetailUrl is followed directly by the category id, so it must end where the id
            // belongs; with userId 7 and cityId 3 the URL ends in "684&identity=1&uid=7&cityid=3".
            String url = activity.goodsDetailUrl + "684&identity=1&uid=" + activity.userId + "&cityid=" + activity.cityId;
			intent.putExtra("type", "cate");
			intent.putExtra("typet", "果疏专区");
			intent.putExtra("tyurl", url);
			intent.putExtra("tyuid", activity.userId);
			intent.setClass(activity, HpMoreActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.id.hpil2: {
            // The other five tiles repeat this shape with the same extra keys and differ only in
            // category id and title.
            String url = activity.goodsDetailUrl + "62&identity=1&uid=" + activity.userId + "&cityid=" + activity.cityId;
			intent.putExtra("type", "cate");
			intent.putExtra("typet", "饮品专区");
			intent.putExtra("tyurl", url);
			intent.putExtra("tyuid", activity.userId);
			intent.setClass(activity, HpMoreActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.id.hpil3: {
            String url = activity.goodsDetailUrl + "2&identity=1&uid=" + activity.userId + "&cityid=" + activity.cityId;
			intent.putExtra("type", "cate");
			intent.putExtra("typet", "酒水专区");
			intent.putExtra("tyurl", url);
			intent.putExtra("tyuid", activity.userId);
			intent.setClass(activity, HpMoreActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.id.hpil4: {
            String url = activity.goodsDetailUrl + "705&identity=1&uid=" + activity.userId + "&cityid=" + activity.cityId;
			intent.putExtra("type", "cate");
			intent.putExtra("typet", "日用百货专区");
			intent.putExtra("tyurl", url);
			intent.putExtra("tyuid", activity.userId);
			intent.setClass(activity, HpMoreActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.id.hpil5: {
            String url = activity.goodsDetailUrl + "136&identity=1&uid=" + activity.userId + "&cityid=" + activity.cityId;
			intent.putExtra("type", "cate");
			intent.putExtra("typet", "休闲食品专区");
			intent.putExtra("tyurl", url);
			intent.putExtra("tyuid", activity.userId);
			intent.setClass(activity, HpMoreActivity.class);
			activity.startActivity(intent);
			break;
		}
		case R.id.hpil6: {
            String url = activity.goodsDetailUrl + "16&identity=1&uid=" + activity.userId + "&cityid=" + activity.cityId;
			intent.putExtra("type", "cate");
			intent.putExtra("typet", "粮油副食专区");
			intent.putExtra("tyurl", url);
			intent.putExtra("tyuid", activity.userId);
			intent.setClass(activity, HpMoreActivity.class);
			activity.startActivity(intent);
			break;
		}
		}

	}
}
