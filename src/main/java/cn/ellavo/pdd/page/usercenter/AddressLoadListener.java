/*
 * Turns a Volley JSON response into the address list shown on AddressActivity. Each object in the
 * "data" array becomes an AddressBean appended to a fresh addressList. A new AddressAdapter over
 * that list is then attached to addressListView. AddressItemClickListener later reads district and
 * addressId from the same list by row position.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.AddressBean;
import cn.ellavo.pdd.page.adapter.AddressAdapter;

class AddressLoadListener implements Response.Listener<JSONObject> {
    final AddressActivity addressActivity;

    AddressLoadListener(AddressActivity addressActivity) {
        this.addressActivity = addressActivity;
    }

    @Override
    public void onResponse(JSONObject addressListJson) {
        handleAddressList(addressListJson);
    }

    public void handleAddressList(JSONObject addressList) {
        // A new list replaces the old one on every response, so earlier entries never carry over.
        addressActivity.addressList = new ArrayList<AddressBean>();
        // A missing key or a non-array "data" ends parsing without a message; beans added before
        // the failure stay, and the adapter is still built.
        try {
            JSONArray addressArray = addressList.getJSONArray("data");
            int addressType = addressArray.length();
            // For a data array of three objects, addressType is 3 and addressList ends with three
            // beans in server order.
            for (int i = 0; i < addressType; i++) {
                AddressBean address = new AddressBean();
                address.isInvalid = addressArray.getJSONObject(i).getString("is_invalid");
                address.consignee = addressArray.getJSONObject(i).getString("consignee");
                address.district = addressArray.getJSONObject(i).getString("district");
                address.province = addressArray.getJSONObject(i).getString("province");
                address.city = addressArray.getJSONObject(i).getString("city");
                address.villages = addressArray.getJSONObject(i).getString("villages");
                address.villagesName = addressArray.getJSONObject(i).getString("villagesname");
                address.address = addressArray.getJSONObject(i).getString("address");
                address.mobile = addressArray.getJSONObject(i).getString("mobile");
                address.isDefault = addressArray.getJSONObject(i).getString("is_default");
                address.addressId = addressArray.getJSONObject(i).getString("address_id");
                addressActivity.addressList.add(address);
            }
        } catch (Exception e) {
        }
        // Runs even when parsing failed, so a bad response shows an empty or partial list.
        addressActivity.addressAdapter = new AddressAdapter(addressActivity, addressActivity.addressList);
        addressActivity.addressListView.setAdapter(null);
        if (addressActivity.addressListView != null) {
            // The list view shows the new adapter's rows.
            addressActivity.addressListView.setAdapter(addressActivity.addressAdapter);
        }
    }
}
