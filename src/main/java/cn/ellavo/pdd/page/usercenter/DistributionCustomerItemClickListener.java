/*
 * Opens Distribution_CustomerItem for a tapped row of the Distribution_Customer_2_1 list and
 * passes the row's user id as uid.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.CouponBean2;

class DistributionCustomerItemClickListener implements AdapterView.OnItemClickListener {

	final Distribution_Customer_2_1 fragment;
	
	DistributionCustomerItemClickListener(Distribution_Customer_2_1 fragment) {
		this.fragment = fragment;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position 
			, long id) {
		Intent intent = new Intent();
		// position indexes fragment.customers, the same list CustomerInfoAdapter shows, so the row
		// and the bean match.
		CouponBean2 couponBean = fragment.customers.get(position);
		intent.putExtra("uid", couponBean.id);
		intent.setClass(fragment.getActivity(), Distribution_CustomerItem.class);
		fragment.startActivity(intent);
	}
}
