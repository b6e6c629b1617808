/*
 * Starts AfReturnActivity for one goods item of an order and passes the order's id, date and
 * serial number from the adapter, together with the item's subtotal, id, image, name, price and
 * quantity, as extras.
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.Bean.CartItemBean;
import cn.ellavo.pdd.page.usercenter.AfReturnActivity;

class ReturnButtonListener implements View.OnClickListener {
	final PaidInfoAdapter adapter;

	private final CartItemBean item;

	ReturnButtonListener(PaidInfoAdapter adapter,CartItemBean item) {
		this.adapter=adapter;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// Order fields come from the adapter, so every row of one order sends the same order id,
		// date and serial number.
		Intent i=new Intent();
		i.putExtra("orderId", this.adapter.orderId);
		i.putExtra("orderDate", this.adapter.date);
		i.putExtra("orderSn", this.adapter.sn);
		i.putExtra("orderSub", this.item.subtotal);
		i.putExtra("goodsId", this.item.goodsId);
		i.putExtra("goodsImg", this.item.goodsImg);
		i.putExtra("goodsName", this.item.goodsName);
		i.putExtra("goodsP", this.item.goodsPrice);
		i.putExtra("goodsNum", this.item.goodsNumber);
		i.setClass(this.adapter.context, AfReturnActivity.class);
		this.adapter.context.startActivity(i);
	}
}
