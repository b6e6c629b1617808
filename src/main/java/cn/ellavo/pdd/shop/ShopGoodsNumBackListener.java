/*
 * Finishes the owning ShopGoodsNum activity when its back button is clicked.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

class ShopGoodsNumBackListener implements View.OnClickListener {
	final ShopGoodsNum activity;
	ShopGoodsNumBackListener(ShopGoodsNum activity2){
		this.activity=activity2;
	}
	public void onClick(View v) {
		activity.finish();
	}
}
