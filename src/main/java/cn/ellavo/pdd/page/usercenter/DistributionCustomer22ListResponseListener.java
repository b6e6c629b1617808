/*
 * Turns the Distribution_Customer_2_2 list reply into TagBean rows: it rebuilds
 * fragment.customers, copies the page numbers, sets a CustomerLocationAdapter and binds item
 * clicks and paging, or shows the empty view when there is no list.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.TagBean;
import cn.ellavo.pdd.page.adapter.CustomerLocationAdapter;

class DistributionCustomer22ListResponseListener implements Response.Listener<JSONObject>{
	
	final Distribution_Customer_2_2 fragment;
	
	DistributionCustomer22ListResponseListener(Distribution_Customer_2_2 fragment) {
		this.fragment = fragment;
	}

	public void onResponse(JSONObject response) {
		showRegisteredCustomers(response);
	}

	public void showRegisteredCustomers(JSONObject response) {
		// The list is replaced on every reply, so the item click listener indexes only the rows
		// from this reply.
		fragment.customers = new ArrayList<TagBean>();

		try {
			JSONObject jsonObject = response.getJSONObject("data");

			// A JSON null under list comes back from getString as the text "null", which selects
			// the empty branch.
			if (!jsonObject.getString("list").equals("null")) {
				JSONArray jsonArray = jsonObject.getJSONArray("list");

				// nowpage and pagecount arrive as strings; for example "2" and "5" give
				// currentPage 2 and totalPages 5 for the paging buttons.
				fragment.currentPage = Integer.valueOf(jsonObject.getJSONObject("pageinfo").getString("nowpage"));  
				fragment.totalPages = Integer.valueOf(jsonObject.getJSONObject("pageinfo").getString("pagecount"));

				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					TagBean customer = new TagBean();
					customer.id = jsonArray.getJSONObject(i).getString("user_id");
					customer.name = jsonArray.getJSONObject(i).getString("user_name");
					customer.color = jsonArray.getJSONObject(i).getString("user_addtime");                
					fragment.customers.add(customer);
				}
				
				fragment.listView.setAdapter(new CustomerLocationAdapter(fragment.getActivity(), fragment.customers));
				fragment.bindItemClick();
				fragment.bindPaging();
			} else {
				fragment.scrollView.setVisibility(View.GONE);
				fragment.showEmptyView();
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
