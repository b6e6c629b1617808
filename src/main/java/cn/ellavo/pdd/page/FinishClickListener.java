/*
 * Click handler that closes AddressListActivity by calling finish(), with no save or request
 * first.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final AddressListActivity activity;

	FinishClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
