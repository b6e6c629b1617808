/*
 * Back button for the Distribution_TeamItem screen; finish closes it and returns to the activity
 * that opened it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class TeamItemBackClickListener implements View.OnClickListener {
	
	final Distribution_TeamItem activity;
	
	TeamItemBackClickListener(Distribution_TeamItem activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		activity.finish();
	}
}
