/*
 * Handles a tap on a saved address row. It reads the row's displayed text views into the address
 * fields of AddressActivity, and takes the district and address id from addressList at the tapped
 * position. It then writes all nine values to the preferences editor under fixed keys, opens
 * AddAddressActivity with a "from" extra, and finishes the address screen. The activity must have
 * set addressList, preferences and editor before any row can be tapped.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.AddAddressActivity;

class AddressItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity that receives the chosen address in its fields and whose editor stores it.
     */
    final AddressActivity addressActivity;

    AddressItemClickListener(AddressActivity context) {
        addressActivity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Name, phone, province, city, area, village and detail come from the tapped row's views,
        // so they match what the user saw.
        TextView addrNamePro = (TextView) view.findViewById(R.id.ucadrTextName);
        TextView addrPhonePro = (TextView) view.findViewById(R.id.ucadrTextNum);
        TextView addrCPro = (TextView) view.findViewById(R.id.ucadrTextP);
        TextView addrCCPro = (TextView) view.findViewById(R.id.ucadrTextC);
        TextView addrCAPro = (TextView) view.findViewById(R.id.ucadrTextA);
        TextView addrEditPro = (TextView) view.findViewById(R.id.ucadrTextD);
        TextView addrVPro = (TextView) view.findViewById(R.id.ucadrTextV);
        // Unlike the texts above, the district and the address id come from addressList, so
        // addressList must hold the rows in display order.
        String addrCAid = addressActivity.addressList.get(position).district;
        addressActivity.consigneeName = addrNamePro.getText().toString();
        addressActivity.phone = addrPhonePro.getText().toString();
        addressActivity.provinceName = addrCPro.getText().toString();
        addressActivity.cityName = addrCCPro.getText().toString();
        addressActivity.areaName = addrCAPro.getText().toString();
        addressActivity.villageName = addrVPro.getText().toString();
        addressActivity.detailAddress = addrEditPro.getText().toString();
        addressActivity.addressId = addressActivity.addressList.get(position).addressId;
        // When "addname" is "0" or absent (the default is "0"), the keys are written directly. Any
        // other stored value takes the second path, which removes and commits all nine keys before
        // writing them again.
        if (addressActivity.preferences.getString("addname", "0").equals("0")) {
            addressActivity.editor.putString("addname", addressActivity.consigneeName);
            addressActivity.editor.putString("addphone", addressActivity.phone);
            addressActivity.editor.putString("addcityP", addressActivity.provinceName);
            addressActivity.editor.putString("addcityC", addressActivity.cityName);
            addressActivity.editor.putString("addcityA", addressActivity.areaName);
            addressActivity.editor.putString("addcityAid", addrCAid);
            addressActivity.editor.putString("addcityV", addressActivity.villageName);
            addressActivity.editor.putString("addedit", addressActivity.detailAddress);
            addressActivity.editor.putString("adrId", addressActivity.addressId);
            // Ends this path with the nine keys holding the tapped address.
            addressActivity.editor.commit();
        } else {
            // The same nine keys are cleared here, so both paths leave an identical set of
            // entries.
            addressActivity.editor.remove("addname");
            addressActivity.editor.remove("addphone");
            addressActivity.editor.remove("addcityP");
            addressActivity.editor.remove("addcityC");
            addressActivity.editor.remove("addcityA");
            addressActivity.editor.remove("addcityAid");
            addressActivity.editor.remove("addcityV");
            addressActivity.editor.remove("addedit");
            addressActivity.editor.remove("adrId");
            addressActivity.editor.commit();
            // These writes repeat the first branch exactly, after the removal commit.
            addressActivity.editor.putString("addname", addressActivity.consigneeName);
            addressActivity.editor.putString("addphone", addressActivity.phone);
            addressActivity.editor.putString("addcityP", addressActivity.provinceName);
            addressActivity.editor.putString("addcityC", addressActivity.cityName);
            addressActivity.editor.putString("addcityA", addressActivity.areaName);
            addressActivity.editor.putString("addcityAid", addrCAid);
            addressActivity.editor.putString("addcityV", addressActivity.villageName);
            addressActivity.editor.putString("addedit", addressActivity.detailAddress);
            addressActivity.editor.putString("adrId", addressActivity.addressId);
            addressActivity.editor.commit();
        }
        Intent intent = new Intent();
        // The started screen receives "AddressActivity" under the "from" key.
        intent.putExtra("from", "AddressActivity");
        intent.setClass(addressActivity, AddAddressActivity.class);
        addressActivity.startActivity(intent);
        // Finishing removes the address list from the back stack, so leaving AddAddressActivity
        // does not return to it.
        addressActivity.finish();
    }
}
