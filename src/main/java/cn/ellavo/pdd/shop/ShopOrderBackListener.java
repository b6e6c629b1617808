/*
 * Finishes the owning ShopOrder activity when its back button is clicked.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

class ShopOrderBackListener implements View.OnClickListener {
	final ShopOrder activity;
	ShopOrderBackListener(ShopOrder activity2){
		this.activity=activity2;
	}
	public void onClick(View v) {
		activity.finish();
	}
}
