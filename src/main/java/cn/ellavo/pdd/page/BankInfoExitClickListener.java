/*
 * Exit click on the bank info screen: it selects tab 0, checks radio tab 1 and calls
 * finishAllExceptHome(), exactly as the back and home listeners do.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class BankInfoExitClickListener implements View.OnClickListener {

	final BankInfoActivity activity;

	BankInfoExitClickListener(BankInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.app.getTabHost().setCurrentTab(0);
		activity.app.getRadioTab1().setChecked(true);
		AppClose.getInstance().finishAllExceptHome();
	}

}
