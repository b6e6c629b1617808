/*
 * Finishes the held TobeharvestedActivity whenever the view this listener is attached to is
 * clicked, closing that screen.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class TobeharvestedBackClickListener implements View.OnClickListener {
	final TobeharvestedActivity activity;
	TobeharvestedBackClickListener(TobeharvestedActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
