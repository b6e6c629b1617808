/*
 * Click handler that closes the Lack_record screen by finishing its activity when tapped.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class LackRecordCloseClickListener implements View.OnClickListener {
	final Lack_record lackRecordActivity;
	
	LackRecordCloseClickListener(Lack_record context) {
		lackRecordActivity = context;
	}
	
	@Override
	public void onClick(View v) {
		lackRecordActivity.finish();
	}
}
