/*
 * Opens Distribution_CustomerItem for a tapped row of the Distribution_Customer_2_2 list and
 * passes that customer's id as uid.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.TagBean;

class DistributionCustomer22ItemClickListener implements AdapterView.OnItemClickListener {

	final Distribution_Customer_2_2 fragment;
	
	DistributionCustomer22ItemClickListener(Distribution_Customer_2_2 fragment) {
		this.fragment = fragment;
	}
	
	public void onItemClick(AdapterView<?> parent, View view, int position 
			, long id) {
		Intent intent = new Intent();
		// position indexes fragment.customers, which is the list the adapter was built from.
		TagBean customer = fragment.customers.get(position);
		intent.putExtra("uid", customer.id);
		// Only this list sends "two"; the 2_1 item click passes uid alone.
		intent.putExtra("two", "aa");
		intent.setClass(fragment.getActivity(), Distribution_CustomerItem.class);
		fragment.startActivity(intent);
	}
}
