/*
 * Volley error callback for the more-goods screen: it shows a long network-timeout toast and
 * changes no other activity state.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HpMoreErrorListener implements Response.ErrorListener {
	final HpMoreActivity activity;

    HpMoreErrorListener(HpMoreActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(activity, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
	}

}
