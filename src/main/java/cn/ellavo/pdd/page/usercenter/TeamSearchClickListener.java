/*
 * Starts a team search from the text in searchEdit and stores the keyword and the built URL on
 * Distribution_Team.
 */
package cn.ellavo.pdd.page.usercenter;

import android.net.Uri;
import android.view.View;

import cn.ellavo.pdd.httpdate.Myapplication;

class TeamSearchClickListener implements View.OnClickListener{
	
	final Distribution_Team activity;
	
	TeamSearchClickListener(Distribution_Team activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Drops any queued or running Volley requests tagged searchJson23 before the new search
		// starts.
		Myapplication.getRequestQueue().cancelAll("searchJson23"); 
		activity.searchKeyword = activity.searchEdit.getText().toString();
		// The URL is teamUrl + userId + "&key=" + keyword, with the keyword percent-encoded (UTF-8).
		activity.emptyText = activity.teamUrl + activity.userId + "&key=" + Uri.encode(activity.searchKeyword);
		activity.searchTeam(activity.emptyText);
	}
}
