/*
 * Opens Distribution_TeamItem for a tapped team member and passes that member's user id as uid.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.NoticeBean;

class TeamMemberItemClickListener implements AdapterView.OnItemClickListener {
	
	final Distribution_Team activity;
	
	TeamMemberItemClickListener(Distribution_Team activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent();
		// position indexes activity.members, the list TeamAdapter was built from; its id field
		// holds user_id.
		NoticeBean noticeBean = activity.members.get(position);
		intent.putExtra("uid", noticeBean.id);
		intent.setClass(activity, Distribution_TeamItem.class);
		activity.startActivity(intent);
	}
}
