/*
 * Click handler on the address list that opens AddAddressActivity with a "from" extra naming its
 * origin. Before that, it may clear stored address fields from the activity's shared preferences.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class AddAddressClickListener implements View.OnClickListener {

	final AddressListActivity activity;

	AddAddressClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		Intent intent = new Intent();
		intent.putExtra("from", "AddressListActivity");
		String chakan1 = activity.prefs.getString("addname", "0");
		// The cleanup runs only when "addname" is stored with a value other than the default "0";
		// if "addname" is absent, any other add* keys stay in place.
		if (!chakan1.equals("0")) {
			activity.prefsEditor.remove("addname");
			activity.prefsEditor.remove("addphone");
			activity.prefsEditor.remove("addcityP");
			activity.prefsEditor.remove("addcityC");
			activity.prefsEditor.remove("addcityA");
			activity.prefsEditor.remove("addcityAid");
			activity.prefsEditor.remove("addcityV");
			activity.prefsEditor.remove("addedit");
			activity.prefsEditor.remove("adrId");
			activity.prefsEditor.commit();
		}
		intent.setClass(activity, AddAddressActivity.class);
		activity.startActivity(intent);
	}

}
