package cn.ellavo.pdd.page.usercenter;

import android.content.DialogInterface;

class OrderActionConfirmListener implements android.content.DialogInterface.OnClickListener {
	final PaidInfoActivity activity;
	private final String url;

	OrderActionConfirmListener(PaidInfoActivity paidinfoactivity, String s) {
		activity = paidinfoactivity;
		url = s;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		String s = url;
		// Sends the URL fixed when the dialog was built, whether it cancels, deletes or confirms.
		activity.cancelOrder(s);
	}
}
