/*
 * Confirms the address chosen on AddressListActivity. AddressItemClickListener fills consignee, so
 * an empty value means no row was tapped, and a toast asks for one.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

class ConfirmAddressClickListener implements View.OnClickListener {

	final AddressListActivity activity;

	ConfirmAddressClickListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.consignee.equals("")) {
			Toast.makeText(activity, "请选择地址", Toast.LENGTH_LONG).show();
		} else {
			activity.saveAddress();
		}
	}

}
