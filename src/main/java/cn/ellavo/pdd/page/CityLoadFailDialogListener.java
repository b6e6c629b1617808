/*
 * Dialog button handler for CityBaseActivity. It cancels the dialog and then shows a short
 * load-failed network toast; the button index is ignored.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;
import android.widget.Toast;

class CityLoadFailDialogListener implements DialogInterface.OnClickListener {

	final CityBaseActivity activity;

	CityLoadFailDialogListener(final CityBaseActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		Toast.makeText(activity, "网络异常，加载失败！", Toast.LENGTH_SHORT).show();
	}
}
