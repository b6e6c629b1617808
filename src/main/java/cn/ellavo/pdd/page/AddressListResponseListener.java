/*
 * Turns the address list reply into AddressBean objects on AddressListActivity and rebinds the
 * list view to a fresh adapter over them.
 */
package cn.ellavo.pdd.page;

import cn.ellavo.pdd.page.Bean.AddressBean;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class AddressListResponseListener implements Response.Listener<JSONObject> {

	final AddressListActivity activity;

	AddressListResponseListener(AddressListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		loadAddresses(response);

	}

	public void loadAddresses(JSONObject response) {
		// A new list replaces the old one on each reply, so entries never pile up across reloads.
		activity.addressList = new ArrayList<AddressBean>();
		// getString throws when a field is missing, and the loop then stops. The catch discards
		// the error, so the list keeps only the entries parsed before it, and the adapter still
		// shows them.
		try {
			JSONArray jArray = response.getJSONArray("data");
			int listSize = jArray.length();
			for (int i = 0; i < listSize; i++) {
				AddressBean ab = new AddressBean();
				ab.isInvalid = jArray.getJSONObject(i).getString("is_invalid");
				ab.consignee = jArray.getJSONObject(i).getString("consignee");
				ab.district = jArray.getJSONObject(i).getString("district");
				ab.province = jArray.getJSONObject(i).getString("province");
				ab.city = jArray.getJSONObject(i).getString("city");
				ab.villages = jArray.getJSONObject(i).getString("villages");
				ab.villagesName = jArray.getJSONObject(i).getString("villagesname");
				ab.address = jArray.getJSONObject(i).getString("address");
				ab.mobile = jArray.getJSONObject(i).getString("mobile");
				ab.isDefault = jArray.getJSONObject(i).getString("is_default");
				ab.addressId = jArray.getJSONObject(i).getString("address_id");

				activity.addressList.add(ab);
			}

		} catch (Exception e) {
		}

		activity.adapter = activity.new AddressAdapter(activity, activity.addressList);
		activity.addressListView.setAdapter(null);
		activity.addressListView.setAdapter(activity.adapter);
		// A new item click listener is attached on every load; it reads addressList by position.
		activity.addressListView.setOnItemClickListener(new AddressItemClickListener(this));

	}

}
