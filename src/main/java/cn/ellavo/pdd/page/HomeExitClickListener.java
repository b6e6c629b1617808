/*
 * Back button handler for the more-goods screen.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 返回
class HomeExitClickListener implements View.OnClickListener {
	final HpMoreActivity activity;

    HomeExitClickListener(HpMoreActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View v) {
		// An empty or absent "sx" preference means a plain finish; otherwise the flag is removed,
		// the first tab is selected and AppClose.finishAllExceptHome is called.
		if (activity.prefs.getString("sx", "").equals("")) {
			activity.finish();
		} else {
			activity.prefsEditor.remove("sx");
			activity.prefsEditor.commit();
			activity.app.getTabHost().setCurrentTab(0);
			activity.app.getRadioTab1().setChecked(true);
			AppClose.getInstance().finishAllExceptHome();
		}
	}
}
