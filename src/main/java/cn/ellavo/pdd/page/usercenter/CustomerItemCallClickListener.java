/*
 * Opens the dialer with the number in activity.phone filled in; ACTION_DIAL only shows the number,
 * and the user must still place the call.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class CustomerItemCallClickListener implements View.OnClickListener {

	final Distribution_CustomerItem activity;
	
	CustomerItemCallClickListener(Distribution_CustomerItem activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		Uri uri = Uri.parse("tel:" + activity.phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		activity.startActivity(intent);
	}
}
