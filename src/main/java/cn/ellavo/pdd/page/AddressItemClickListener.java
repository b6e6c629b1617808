/*
 * Handles a tap on an address row by copying the chosen address onto AddressListActivity.
 * ConfirmAddressClickListener later checks consignee to see whether a row was picked.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ellavo.pdd.R;

class AddressItemClickListener implements AdapterView.OnItemClickListener {

	final AddressListResponseListener owner;

	AddressItemClickListener(AddressListResponseListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
		// Storing the position and invalidating the adapter makes the list redraw its rows with
		// the new selectedIndex.
		owner.activity.selectedIndex = position;
		owner.activity.adapter.notifyDataSetInvalidated();

		TextView adrIron = (TextView) view.findViewById(R.id.adrIron);

		TextView adrTextId = (TextView) view.findViewById(R.id.address_id);
		TextView tvAdrD = (TextView) view.findViewById(R.id.adrTextD);
		TextView tvAdrName = (TextView) view.findViewById(R.id.adrTextName);
		TextView tvAdrNum = (TextView) view.findViewById(R.id.adrTextNum);

		// Id, street address, name and mobile come from the tapped row's TextViews, but the region
		// fields come from addressList at the same position, so rows must stay in addressList
		// order.
		owner.activity.addressId = adrTextId.getText().toString();
		owner.activity.province = owner.activity.addressList.get(position).province;
		owner.activity.city = owner.activity.addressList.get(position).city;
		owner.activity.district = owner.activity.addressList.get(position).district;
		owner.activity.village = owner.activity.addressList.get(position).villagesName;
		owner.activity.villages = owner.activity.addressList.get(position).villages;
		owner.activity.address = tvAdrD.getText().toString();
		owner.activity.consignee = tvAdrName.getText().toString();
		owner.activity.mobile = tvAdrNum.getText().toString();
		// incomplete copies the server's is_invalid string unchanged.
		owner.activity.incomplete = owner.activity.addressList.get(position).isInvalid;
	}

}
