/*
 * Finishes the held AddressActivity whenever the view this listener is attached to is clicked.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class AddressBackClickListener implements View.OnClickListener {
	final AddressActivity activity;
	AddressBackClickListener(AddressActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
