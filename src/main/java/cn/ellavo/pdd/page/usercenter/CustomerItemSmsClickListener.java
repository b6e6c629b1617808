/*
 * Opens a messaging app addressed to activity.phone: ACTION_SENDTO with an smsto: URI starts a new
 * message to that number without sending it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CustomerItemSmsClickListener implements View.OnClickListener {

	final Distribution_CustomerItem activity;
	
	CustomerItemSmsClickListener(Distribution_CustomerItem activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Uri uri = Uri.parse("smsto:" + activity.phone);
		Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
		activity.startActivity(intent);
	}
}
