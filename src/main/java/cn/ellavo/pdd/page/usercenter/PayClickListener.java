/*
 * Pay button listener for PaidInfoActivity. It opens PayActivity when payName, set from the order
 * detail response, equals the fixed payment name, and opens BankInfoActivity for every other
 * value. Neither intent carries extras.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.BankInfoActivity;
import cn.ellavo.pdd.page.zfbpay.PayActivity;

class PayClickListener implements View.OnClickListener {
	final PaidInfoActivity activity;

	PayClickListener(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void onClick(View view) {
		if (activity.payName.equals("支付宝")) {
			Intent intent1 = new Intent();
			intent1.setClass(activity, PayActivity.class);
			activity.startActivity(intent1);
		} else {
			Intent intent = new Intent();
			intent.setClass(activity, BankInfoActivity.class);
			activity.startActivity(intent);
		}
	}
}
