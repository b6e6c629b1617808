/*
 * Dialog button listener that holds one order-handling URL, fixed at construction. Whichever
 * button index is clicked, it passes that URL to the activity's cancelOrder.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.DialogInterface;

class OrderActionConfirmListener implements android.content.DialogInterface.OnClickListener {
	final PaidInfoActivity activity;
	private final String url;

	OrderActionConfirmListener(PaidInfoActivity paidinfoactivity, String url) {
		activity = paidinfoactivity;
		this.url = url;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		activity.cancelOrder(url);
	}
}
