/*
 * Pages the Distribution_Customer_2_2 list: its two buttons step currentPage between 1 and
 * totalPages, call loadRecommended and update the editTv label.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.R;

class DistributionCustomer22PageClickListener implements View.OnClickListener {
	
	final Distribution_Customer_2_2 fragment;
	
	DistributionCustomer22PageClickListener(Distribution_Customer_2_2 fragment) {
		this.fragment = fragment;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.uc_customer2Page:
				if(fragment.currentPage > 1) {
					// currentPage changes before loadRecommended runs; from page 3 of 5, previous
					// gives 2 and the label 第2页.
					fragment.currentPage--;
					fragment.loadRecommended();
					fragment.editTv.setText("第"+fragment.currentPage+"页");
				}else{
					fragment.editTv.setClickable(false);
				}
				
				break;
		
			case R.id.uc_customer2nextPage:
				if(fragment.currentPage < fragment.totalPages) {
					fragment.currentPage++;
					fragment.loadRecommended();
					fragment.editTv.setText("第"+fragment.currentPage+"页");
				}else{
					// At totalPages the next button stops taking clicks.
					fragment.nextPage.setClickable(false);
				}
				
				break;
		}
	}
}
