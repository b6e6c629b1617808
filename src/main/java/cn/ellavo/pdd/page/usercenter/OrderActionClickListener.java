/*
 * Click listener for the order action button on PaidInfoActivity. It builds the cancel, delete and
 * confirm URLs from orderHandleUrl, userId and orderId. It then chooses an action by extraInfo,
 * which OrderDetailListener sets from the order's handler field. Codes 1 to 3 pass a URL to
 * showCancelConfirm, and code 4 makes the same choice between payment screens that
 * PayClickListener makes.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.page.BankInfoActivity;
import cn.ellavo.pdd.page.zfbpay.PayActivity;

class OrderActionClickListener implements View.OnClickListener {
	final PaidInfoActivity activity;

	OrderActionClickListener(PaidInfoActivity paidinfoactivity) {
		activity = paidinfoactivity;
	}

	@Override
	public void onClick(View view) {
		// The three URLs differ only in type, e.g. orderHandleUrl + userId + "&oid=" + orderId +
		// "&type=del".
		String cancelUrl = (new StringBuilder(String.valueOf(activity.orderHandleUrl)))
				.append(activity.userId).append("&oid=").append(activity.orderId)
				.append("&type=cancel").toString();
		String deleteUrl = (new StringBuilder(String.valueOf(activity.orderHandleUrl)))
				.append(activity.userId).append("&oid=").append(activity.orderId)
				.append("&type=del").toString();
		String confirmUrl = (new StringBuilder(String.valueOf(activity.orderHandleUrl)))
				.append(activity.userId).append("&oid=").append(activity.orderId)
				.append("&type=confirm").toString();
		// For extraInfo "1" to "3", the matching URL goes to showCancelConfirm; "4" opens a
		// payment screen chosen by payName; any other value does nothing.
		if (activity.extraInfo.equals("1")) {
			activity.showCancelConfirm(cancelUrl);
		} else if (activity.extraInfo.equals("2")) {
			activity.showCancelConfirm(deleteUrl);
		} else if (activity.extraInfo.equals("3")) {
			activity.showCancelConfirm(confirmUrl);
		} else if (activity.extraInfo.equals("4"))
			if (activity.payName.equals("\u652F\u4ED8\u5B9D")) {
				Intent intent1 = new Intent();
				intent1.setClass(activity, PayActivity.class);
				activity.startActivity(intent1);
			} else {
				Intent intent = new Intent();
				intent.setClass(activity,
						BankInfoActivity.class);
				activity.startActivity(intent);
			}
	}
}
