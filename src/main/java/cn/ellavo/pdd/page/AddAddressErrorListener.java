/*
 * Volley error callback for AddAddressActivity requests: every error, whatever its cause, shows
 * the same long toast asking the user to check the network.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AddAddressErrorListener implements Response.ErrorListener {
    final AddAddressActivity activity;

    AddAddressErrorListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, "网络异常，检查网络！", Toast.LENGTH_LONG).show();
    }
}
