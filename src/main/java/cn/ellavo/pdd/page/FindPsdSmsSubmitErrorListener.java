/*
 * Shows one fixed toast saying the request timed out and asking the user to check the network,
 * whatever kind of failure occurred.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class FindPsdSmsSubmitErrorListener implements Response.ErrorListener {
    final FindPsdSmsSubmitClickListener Owner;

    FindPsdSmsSubmitErrorListener(FindPsdSmsSubmitClickListener Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(Owner.Owner, "请求网络超时，请检查网络", Toast.LENGTH_LONG).show();
    }
}
