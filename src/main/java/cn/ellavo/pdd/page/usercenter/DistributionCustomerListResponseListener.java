/*
 * Fills the Distribution_Customer_2_1 list from a Volley reply: it rebuilds fragment.customers as
 * CouponBean2 rows, shows the count and amount totals, stores the page numbers, sets a
 * CustomerInfoAdapter and binds item clicks and paging. With no list, it hides the scroll view and
 * shows the empty view.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.CouponBean2;
import cn.ellavo.pdd.page.adapter.CustomerInfoAdapter;

class DistributionCustomerListResponseListener implements Response.Listener<JSONObject>{
	
	final Distribution_Customer_2_1 fragment;
	
	DistributionCustomerListResponseListener(Distribution_Customer_2_1 fragment) {
		this.fragment = fragment;
	}

	public void onResponse(JSONObject response) {
		showCustomerList(response);
	}

	public void showCustomerList(JSONObject response) {
		// Rebuilt on every reply, so the item click listener only sees rows from the current
		// reply.
		fragment.customers = new ArrayList<CouponBean2>();

		try {
			JSONObject jsonObject = response.getJSONObject("data");

			// the server sends the string "null" when there is no list
			if (!jsonObject.getString("list").equals("null")) {
				JSONArray jsonArray = jsonObject.getJSONArray("list");
				
				// count goes to sortField and amount goes to sortOrder as the names stand; tvTitle
				// later shows amount and tvSubtitle shows count.
				fragment.sortField = jsonObject.getString("count");
				fragment.sortOrder = jsonObject.getString("amount");
				// An empty amount is shown as "0": amount "" gives sortOrder "0", so tvTitle reads
				// 0.
				if(fragment.sortOrder.equals("")) {
					fragment.sortOrder = "0";
				}
				
				fragment.tvTitle.setText(fragment.sortOrder);
				fragment.tvSubtitle.setText(fragment.sortField);
				// The server's page number replaces fragment.page; for example nowpage "3" of
				// pagecount "4" lets next advance once more.
				fragment.page = Integer.valueOf(jsonObject.getJSONObject("pageinfo").getString("nowpage"));  
				fragment.totalPages = Integer.valueOf(jsonObject.getJSONObject("pageinfo").getString("pagecount"));

				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					CouponBean2 couponBean = new CouponBean2();
					couponBean.id = jsonArray.getJSONObject(i).getString("user_id");
					couponBean.title = jsonArray.getJSONObject(i).getString("user_name");
					couponBean.amount = jsonArray.getJSONObject(i).getString("user_amount");
					couponBean.expire = jsonArray.getJSONObject(i).getString("user_buytime");              
					fragment.customers.add(couponBean);
				}

				fragment.listView.setAdapter(new CustomerInfoAdapter(fragment.getActivity(), fragment.customers));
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
