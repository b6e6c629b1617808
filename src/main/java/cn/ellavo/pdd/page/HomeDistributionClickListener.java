/*
 * Click handler on the home page that launches the distribution screen, using a fresh intent
 * rather than the activity's shared intent field.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.usercenter.Distribution;

/**
 * Opens Distribution with "distitle" set to "hpImg2".
 */
class HomeDistributionClickListener implements View.OnClickListener {
	final HomePageActivity activity;

    HomeDistributionClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("distitle", "hpImg2");
		intent.setClass(activity, Distribution.class);
		activity.startActivity(intent);
	}
}
