/*
 * Routes a click on one of the five MyBuyGoods rows to the matching user-center screen. It
 * switches on the clicked view's id and starts that activity.
 */
package cn.ellavo.pdd.shop;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.usercenter.MoreordersActivity;
import cn.ellavo.pdd.page.usercenter.MyLack_record;
import cn.ellavo.pdd.page.usercenter.ReturngoodsActivity;
import cn.ellavo.pdd.page.usercenter.TobeharvestedActivity;
import cn.ellavo.pdd.page.usercenter.TobepaidActivity;

class MyBuyGoodsClickListener implements View.OnClickListener {
	final MyBuyGoods activity;
	MyBuyGoodsClickListener(MyBuyGoods activity){
		this.activity=activity;
	}
    public void onClick(View v) {
		// The intent starts without a target and gets its class only inside the switch.
		Intent i = new Intent();
		switch (v.getId()) {
		case R.id.mybuy_bution1:
			i.setClass(activity, TobepaidActivity.class);
			break;
		case R.id.mybuy_bution2:
			i.setClass(activity, TobeharvestedActivity.class);
			break;
		case R.id.mybuy_bution3:
			i.setClass(activity, MoreordersActivity.class);
			break;
		case R.id.mybuy_bution4:
			i.setClass(activity, ReturngoodsActivity.class);
			break;
		case R.id.mybuy_bution5:
			i.setClass(activity, MyLack_record.class);
			break;
		// An id not listed leaves the intent with no component set, and startActivity below is
		// still called with it.
		default:
			break;
		}
		activity.startActivity(i);
    }
}
