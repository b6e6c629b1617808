/*
 * Error callback for the shop list request. It shows a long toast asking the user to check the
 * network and leaves the current list untouched.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ShopListErrorListener implements Response.ErrorListener {
    final ShopStreetActivity owner;

    ShopListErrorListener(ShopStreetActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(owner, "网络请求超时，请检查网络", Toast.LENGTH_LONG).show();
    }
}
