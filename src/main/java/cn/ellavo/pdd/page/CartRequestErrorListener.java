/*
 * Error callback for cart requests. For every VolleyError it dismisses the progress dialog mPd and
 * shows a long timeout toast.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartRequestErrorListener implements Response.ErrorListener {
    final ShoppingCartActivity owner;

    CartRequestErrorListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        owner.mPd.dismiss();
        Toast.makeText(owner,"网络请求超时",Toast.LENGTH_LONG).show();
    }
}
