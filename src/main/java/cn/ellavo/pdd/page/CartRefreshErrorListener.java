/*
 * Error callback for the cart refresh request. It ignores the failure and does not reload the
 * cart.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartRefreshErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {

    }
    final ShoppingCartActivity owner;

    CartRefreshErrorListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }
}
