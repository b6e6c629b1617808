/*
 * Runs the team search when a what-1 message arrives, on the Looper of the thread that created the
 * handler; the URL matches TeamSearchClickListener's, so for example the keyword "a b" becomes
 * key=a%20b.
 */
package cn.ellavo.pdd.page.usercenter;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class TeamHandler extends Handler {

	final Distribution_Team activity;
	
	TeamHandler(Distribution_Team activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.emptyText = activity.teamUrl + activity.userId + "&key=" + Uri.encode(activity.searchKeyword);
			activity.searchTeam(activity.emptyText);
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
