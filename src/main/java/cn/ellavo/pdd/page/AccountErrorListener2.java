/*
 * Volley error callback bound to an AccountActivity; its onErrorResponse body is empty, so a
 * failed request has no visible effect.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AccountErrorListener2 implements Response.ErrorListener {

	final AccountActivity activity;

	AccountErrorListener2(AccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError arg0) {

	}

}
