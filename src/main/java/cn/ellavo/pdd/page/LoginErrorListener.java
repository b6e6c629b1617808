/*
 * Volley error callback for the login POST; errors take no action here, leaving the loading dialog
 * to the 8-second dismiss task.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LoginErrorListener implements Response.ErrorListener {
	final LoginRequestThread loginThread;

	LoginErrorListener(LoginRequestThread loginrequestthread) {
		loginThread = loginrequestthread;
	}

	public void onErrorResponse(VolleyError error) {}
}
