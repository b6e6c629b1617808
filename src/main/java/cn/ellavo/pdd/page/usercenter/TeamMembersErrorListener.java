/*
 * Volley error callback for the team member request; the body is empty, so a failure changes
 * nothing.
 */
package cn.ellavo.pdd.page.usercenter;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TeamMembersErrorListener implements Response.ErrorListener {
	
	final Distribution_Team activity;
	
	TeamMembersErrorListener(Distribution_Team activity) {
		this.activity = activity;
	}

	public void onErrorResponse(VolleyError error) {}
}
