/*
 * Error callback for the cart delete request. It does nothing, so a failed delete shows no message
 * and does not reload the cart.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartDeleteErrorListener implements Response.ErrorListener {

    final CartDeleteConfirmListener owner;

    CartDeleteErrorListener(CartDeleteConfirmListener  previousEmployeeQueryResponseListener) {
        this.owner = previousEmployeeQueryResponseListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }
}
