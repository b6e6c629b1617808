/*
 * Opens the dialer with the shop's service phone filled in; ACTION_DIAL lets the user confirm
 * rather than placing the call.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class DialPhoneClickListener implements View.OnClickListener {
	final ShopInfoListener shopInfoListener;

	DialPhoneClickListener(ShopInfoListener shopInfoListener) {
		this.shopInfoListener = shopInfoListener;
	}

	@Override
	public void onClick(View v) {
		// t holds the service_phone value that ShopInfoListener stores before adding this
		// listener.
		Uri number = Uri.parse("tel:" + shopInfoListener.activity.t);
		Intent call = new Intent(Intent.ACTION_DIAL, number);
		shopInfoListener.activity.startActivity(call);
	}
}
