/*
 * Volley error callback for the team info request; it ignores the error and leaves the team screen
 * as it is.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DistributionTeamErrorListener implements Response.ErrorListener{

	final Distribution_TeamItem teamItem;

	DistributionTeamErrorListener (Distribution_TeamItem item) {
		this.teamItem = item;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}

}
