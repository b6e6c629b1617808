/*
 * Home click on the bank info screen: it does the same three steps as the back and exit listeners,
 * switching to tab 0 first.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class BankInfoHomeClickListener implements View.OnClickListener {

	final BankInfoActivity activity;

	BankInfoHomeClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.app.getTabHost().setCurrentTab(0);
		activity.app.getRadioTab1().setChecked(true);
		AppClose.getInstance().finishAllExceptHome();
	}

}
