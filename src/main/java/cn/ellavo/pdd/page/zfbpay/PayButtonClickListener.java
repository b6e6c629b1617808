/*
 * Passes the order number and amount stored on PayActivity to PayClient.pay and shows one of two
 * messages, depending on whether it returns true.
 */
package cn.ellavo.pdd.page.zfbpay;

import android.view.View;

import com.alipay.PayClient;

/**
 * Hands the order to Alipay and shows its answer.
 */
class PayButtonClickListener implements View.OnClickListener {
	final PayActivity activity;

	PayButtonClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PayClient.pay(activity.orderSn, activity.amount)) {
			activity.resultView.setText("支付成功");
		} else {
			activity.resultView.setText("支付未完成，订单尚未付款");
		}
	}
}
