/*
 * Pages the Distribution_Customer_2_1 list: the previous and next buttons move fragment.page
 * between 1 and totalPages, reload the customers and update the editTv label.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.R;

class DistributionCustomer21PageClickListener implements View.OnClickListener {
	
	final Distribution_Customer_2_1 fragment;
	
	DistributionCustomer21PageClickListener(Distribution_Customer_2_1 fragment) {
		this.fragment = fragment;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.uc_previousPage:
				if(fragment.page > 1) {
					// Example: page 2 becomes 1, loadCustomers reloads, and editTv reads 第1页; at
					// page 1 nothing reloads.
					fragment.page--;
					fragment.loadCustomers();
					fragment.editTv.setText("第"+fragment.page+"页");
				}else{
					fragment.editTv.setClickable(false);
				}
				
				break;
		
			case R.id.uc_nextPage:
				if(fragment.page < fragment.totalPages) {
					fragment.page++;
					fragment.loadCustomers();
					fragment.editTv.setText("第"+fragment.page+"页");
				}else{
					fragment.nextPage.setClickable(false);
				}
				
				break;
		}
	}
}
