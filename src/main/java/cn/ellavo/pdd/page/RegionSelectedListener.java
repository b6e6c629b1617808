/*
 * Records the region_id of the chosen spinner entry as AddAddressActivity.villageId;
 * onNothingSelected keeps the previous id.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;

class RegionSelectedListener implements AdapterView.OnItemSelectedListener {

	final RegionResponseListener owner;

	RegionSelectedListener(RegionResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// arg2 indexes addresses, the same list the spinner's adapter was built from.
		owner.activity.villageId = owner.activity.addresses.get(arg2).get("region_id").toString();

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

}
