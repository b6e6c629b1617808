/*
 * Click handler for AddAddressActivity that hands the click entirely to the activity's
 * confirmDelete() method.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class CityPickerClickListener implements View.OnClickListener {

	final AddAddressActivity activity;

	CityPickerClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		activity.confirmDelete();
	}

}
