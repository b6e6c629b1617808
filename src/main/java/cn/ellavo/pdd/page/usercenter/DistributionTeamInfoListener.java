/*
 * Shows a team member's totals on the team screen. The Volley response is cast to JSONObject, and
 * five fields of its data object are copied into five text views on the Distribution_TeamItem.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分销 团队
 * 
 */
class DistributionTeamInfoListener implements Response.Listener{

	final Distribution_TeamItem teamItem;

	DistributionTeamInfoListener (Distribution_TeamItem item) {
		this.teamItem = item;
	}

	//分销 团队
	@Override
	public void onResponse(Object obj) {
		parseUserInfo ((JSONObject)obj);

	}
	//分销 团队
	public void parseUserInfo (JSONObject response) {
		try {
			// A missing data object or key throws JSONException, which is printed. Views set
			// before the failure keep their new text.
			JSONObject data = response.getJSONObject("data");
			teamItem.tvTitle.setText(data.getString("username"));
			teamItem.tvName.setText(data.getString("total_amount"));
			teamItem.tvPhone.setText(data.getString("total_sale"));
			teamItem.tvRegisterTime.setText(data.getString("total_return_goods"));
			teamItem.tvLevel.setText(data.getString("total_month_income"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
