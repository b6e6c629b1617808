/*
 * Back button for Distribution_Team; finish closes it and returns to the previous activity.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class TeamBackClickListener implements View.OnClickListener{
	
	final Distribution_Team activity;
	
	TeamBackClickListener(Distribution_Team activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
