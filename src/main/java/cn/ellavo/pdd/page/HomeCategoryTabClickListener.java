/*
 * Click handler that switches the app's tab host to the second tab (index 1) and checks the
 * matching radio button.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class HomeCategoryTabClickListener implements View.OnClickListener {
	final HomePageActivity activity;

    HomeCategoryTabClickListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		activity.app.getTabHost().setCurrentTab(1);
		activity.app.getRadioTab2().setChecked(true);
	}

}
