/*
 * Popup button handler. It closes the popup and then opens Lack_record with the goods id and name.
 * The goods-cart screen is not finished, so it remains below.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.usercenter.Lack_record;

class LackRecordClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	LackRecordClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		cart.popupWindow.dismiss();
		Intent mIntent = new Intent();
		mIntent.putExtra("goodsid", cart.goodsId);
		// goodsUrl is filled from "goods_name" in GoodsDetailListener; before that reply arrives,
		// this may be null.
		mIntent.putExtra("goods_name", cart.goodsUrl);
		mIntent.setClass(cart, Lack_record.class);
		cart.startActivity(mIntent);
	}
}
