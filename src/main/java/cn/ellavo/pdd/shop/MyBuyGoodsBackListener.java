/*
 * Finishes the owning MyBuyGoods activity when its back button is clicked.
 */
package cn.ellavo.pdd.shop;

import android.view.View;

class MyBuyGoodsBackListener implements View.OnClickListener {
	final MyBuyGoods activity;
	MyBuyGoodsBackListener(MyBuyGoods activity2){
		this.activity=activity2;
	}
	public void onClick(View v) {
		activity.finish();
	}
}
