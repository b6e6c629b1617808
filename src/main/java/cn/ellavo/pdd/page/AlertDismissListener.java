/*
 * Dialog button handler that only cancels its own dialog; ThemeWebResponseListener sets it as the
 * alert's single button.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;

	class AlertDismissListener implements DialogInterface.OnClickListener {

		final ThemeWebResponseListener parentListener;
		AlertDismissListener(ThemeWebResponseListener listener)
		{
			this.parentListener = listener;
		}

		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			dialog.cancel();
		}
	}
