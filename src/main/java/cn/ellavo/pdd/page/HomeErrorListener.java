/*
 * Volley error callback for the home page data request: it closes the loading dialog and shows a
 * long toast asking the user to check the network.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeErrorListener implements Response.ErrorListener {
	final HomePageActivity activity;

    HomeErrorListener(HomePageActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onErrorResponse(VolleyError error) {
		activity.loadingDialog.dismiss();
		String str = "网络请求超时，请检查网络";
		Toast.makeText(activity, str, Toast.LENGTH_LONG).show();
	}
}
