/*
 * Handles the save tap on Lack_record. It copies five input fields into the activity's string
 * fields. It submits the booking only when all five are non-empty, and otherwise shows a long
 * toast saying the information is incomplete.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;
import android.widget.Toast;

class LackRecordSaveClickListener implements View.OnClickListener {
	final Lack_record lackRecordActivity;
	
	LackRecordSaveClickListener(Lack_record context) {
		lackRecordActivity = context;
	}
	
	@Override
	public void onClick(View v) {
		lackRecordActivity.linkman = lackRecordActivity.inputField2.getText().toString();
		lackRecordActivity.tel = lackRecordActivity.inputField3.getText().toString();
		lackRecordActivity.email = lackRecordActivity.inputField4.getText().toString();
		lackRecordActivity.desc = lackRecordActivity.inputField5.getText().toString();
		lackRecordActivity.num = lackRecordActivity.inputField6.getText().toString();
        // Only the exact empty string fails, so a field holding just spaces counts as filled.
        if (lackRecordActivity.linkman.equals("") || lackRecordActivity.tel.equals("") || lackRecordActivity.email.equals("") || lackRecordActivity.desc.equals("") || lackRecordActivity.num.equals(""))
        	Toast.makeText(lackRecordActivity, "信息填写不完整！", Toast.LENGTH_LONG).show();
        else
        	lackRecordActivity.submitBooking();
	}
}
