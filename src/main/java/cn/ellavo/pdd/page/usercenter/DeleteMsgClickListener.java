/*
 * Click handler that asks the activity to delete the message.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class DeleteMsgClickListener implements View.OnClickListener {
	final DeleteMsgActivity activity;
	
	DeleteMsgClickListener(DeleteMsgActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.deleteMessage();
	}
}
