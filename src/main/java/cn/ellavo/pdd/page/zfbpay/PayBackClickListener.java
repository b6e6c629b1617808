/*
 * Finishing the screen leaves the order as it is; nothing is sent to Alipay.
 */
package cn.ellavo.pdd.page.zfbpay;

import android.view.View;

class PayBackClickListener implements View.OnClickListener {
	final PayActivity activity;

	PayBackClickListener(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
