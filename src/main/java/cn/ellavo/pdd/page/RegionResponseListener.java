/*
 * Fills the village spinner of AddAddressActivity from a region list reply. The parsed region_id
 * and region_name pairs are kept in activity.addresses for RegionSelectedListener to read.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class RegionResponseListener implements Response.Listener<JSONObject> {

	final AddAddressActivity activity;

	RegionResponseListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {

		PareArea(response);

	}

	public void PareArea(JSONObject response) {

		try {

			// Any failure, such as a missing errcode or region field, is swallowed by the catch.
			// Because addresses is assigned only after the loop, the spinner then stays as it was.
			String errcode = response.getString("errcode");
			String errorMessage = response.optString("errorMessage");

			if (errcode.equals("1")) {
				Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
			} else {
				JSONArray items = response.getJSONArray("data");
				ArrayList<Map<String, Object>> parsed = new ArrayList<Map<String, Object>>();

				int i = items.length();
				if (!response.getString("data").equals("null")) {
					for (int j = 0; j < i; j++) {

						Map<String, Object> item = new HashMap<String, Object>();
						item.put("region_id", items.getJSONObject(j).getString("region_id"));
						item.put("region_name", items.getJSONObject(j).getString("region_name"));
						parsed.add(item);
					}
				}

				// addresses is replaced before the adapter is built, so spinner positions match
				// list indexes.
				activity.addresses = parsed;
				activity.villageSpinner.setAdapter(new cn.ellavo.pdd.page.adapter.RegionDropdownAdapter(activity,
						activity.addresses));
				// An address being edited keeps its village selected.
				for (int j = 0; j < activity.addresses.size(); j++)
					if (activity.addresses.get(j).get("region_name").equals(activity.savedVillage))
						activity.villageSpinner.setSelection(j);
				// The selection listener is attached only after the spinner is filled and any
				// saved village is selected.
				activity.villageSpinner.setOnItemSelectedListener(new RegionSelectedListener(this));
			}

		} catch (Exception e) {

		}

	}

}
