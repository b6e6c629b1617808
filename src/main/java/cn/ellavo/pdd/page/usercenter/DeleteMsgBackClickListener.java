/*
 * Back button on the delete-message screen; finish returns to the previous activity in the back
 * stack.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class DeleteMsgBackClickListener implements View.OnClickListener {

	final DeleteMsgActivity activity;
	
	DeleteMsgBackClickListener(DeleteMsgActivity activity) {
		this.activity = activity;	
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
