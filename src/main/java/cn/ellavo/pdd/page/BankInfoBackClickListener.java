/*
 * Back click on the bank info screen: it selects tab 0, checks radio tab 1 and then calls
 * AppClose's finishAllExceptHome().
 */
package cn.ellavo.pdd.page;

import android.view.View;

class BankInfoBackClickListener implements View.OnClickListener {

	final BankInfoActivity activity;

	BankInfoBackClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.app.getTabHost().setCurrentTab(0);
		activity.app.getRadioTab1().setChecked(true);
		AppClose.getInstance().finishAllExceptHome();
	}

}
