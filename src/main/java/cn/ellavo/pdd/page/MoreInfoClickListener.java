/*
 * Routes the nine info entries on MoreInformation to in-app web pages. Button ids moreinfo1 to
 * moreinfo9 map, in order, to article-list URLs on ApiConfig.webUrl with ids 18 through 26. Every
 * page gets the same title, and UserWeb is started with the filled intent.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;

class MoreInfoClickListener implements android.view.View.OnClickListener {
	final MoreInformation moreInformation;

	MoreInfoClickListener(MoreInformation moreinfo) {
		moreInformation = moreinfo;
	}

	@Override
	public void onClick(View v) {
		// One intent is filled by whichever case matches and launched once after the switch.
		Intent intent = new Intent();
		// Case labels must be compile-time constants, which R.id fields are in an application
		// module.
		switch (v.getId()) {
		// For example, a click on moreinfo4 sets webId to ApiConfig.webUrl followed by the query
		// ending in id=21.
		case R.id.moreinfo1:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=18");
			// Every case uses this same title string; only the id number in the URL differs
			// between buttons.
			String title = "资讯/服务";
			intent.putExtra("title", title);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo2:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=19");
			String title2 = "资讯/服务";
			intent.putExtra("title", title2);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo3:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=20");
			String title3 = "资讯/服务";
			intent.putExtra("title", title3);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo4:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=21");
			String title4 = "资讯/服务";
			intent.putExtra("title", title4);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo5:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=22");
			String title5 = "资讯/服务";
			intent.putExtra("title", title5);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo6:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=23");
			String title6 = "资讯/服务";
			intent.putExtra("title", title6);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo7:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=24");
			String title7 = "资讯/服务";
			intent.putExtra("title", title7);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo8:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=25");
			String title8 = "资讯/服务";
			intent.putExtra("title", title8);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		case R.id.moreinfo9:

			intent.putExtra("webId", ApiConfig.webUrl + "index.php?&c=article&a=art_list&id=26");
			String title9 = "资讯/服务";
			intent.putExtra("title", title9);
			intent.setClass(moreInformation, UserWeb.class);
			break;
		}

		// This call is shared by all nine cases, each of which only fills in the intent.
		moreInformation.startActivity(intent);
	}
}
