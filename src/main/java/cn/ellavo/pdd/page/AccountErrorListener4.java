/*
 * Volley error callback for the account screen: every failed request, whatever its cause, shows a
 * long network-error toast on that activity.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AccountErrorListener4 implements Response.ErrorListener {
	final AccountActivity activity;

    AccountErrorListener4(AccountActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "网络异常！", Toast.LENGTH_LONG).show();
	}

}
