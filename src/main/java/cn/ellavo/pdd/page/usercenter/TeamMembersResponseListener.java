/*
 * Fills Distribution_Team from a Volley reply: the team and user counts are shown first. Then the
 * userlist becomes NoticeBean rows in a TeamAdapter, or, when it is null, the list area is swapped
 * for the empty view.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.NoticeBean;
import cn.ellavo.pdd.page.adapter.TeamAdapter;

class TeamMembersResponseListener implements Response.Listener<JSONObject>{
	
	final Distribution_Team activity;
	
	TeamMembersResponseListener(Distribution_Team activity) {
		this.activity = activity;
	}

	public void onResponse(JSONObject response) {
		showTeamMembers(response);
	}

	public void showTeamMembers(JSONObject response) {
		// Rebuilt on every reply; TeamMemberItemClickListener reads rows from this list by
		// position.
		activity.members = new ArrayList<NoticeBean>();

		try {
			JSONObject jsonObject = response.getJSONObject("data");

			// These are set before the list check, so the counts appear even when userlist is
			// null.
			activity.tvTitle.setText(jsonObject.getString("teamCount"));
			activity.tvSubtitle.setText(jsonObject.getString("userCount"));

			if (!jsonObject.getString("userlist").equals("null")) {
				JSONArray jsonArray = jsonObject.getJSONArray("userlist");

				int length = jsonArray.length();
				for (int i = 0; i < length; i++) {
					NoticeBean message = new NoticeBean();
					// An element missing any of these keys throws, which ends the loop before the
					// adapter is set.
					message.id = jsonArray.getJSONObject(i).getString("user_id");
					message.title = jsonArray.getJSONObject(i).getString("user_name");
					message.content = jsonArray.getJSONObject(i).getString("agentnum");
					message.date = jsonArray.getJSONObject(i).getString("amount");              
					activity.members.add(message);
				}
				activity.teamList.setAdapter(new TeamAdapter(activity, activity.members));
				activity.bindItemClick();
			} else {
				activity.scrollView.setVisibility(View.GONE);
				activity.teamContainer.setVisibility(View.VISIBLE);
				activity.showEmptyView();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
