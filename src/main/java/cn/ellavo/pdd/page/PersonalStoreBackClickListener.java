/*
 * Closes PersonalStoreActivity when the back control is tapped.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class PersonalStoreBackClickListener implements View.OnClickListener {
	final PersonalStoreActivity activity;

	PersonalStoreBackClickListener(PersonalStoreActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
