/*
 * Success callback for the cart delete request. Whatever the reply contains, it reloads the cart.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONObject;

class CartDeleteResponseListener implements Response.Listener<JSONObject> {
    final CartDeleteConfirmListener owner;

    CartDeleteResponseListener(CartDeleteConfirmListener previousEmployeeQueryResponseListener) {
        this.owner = previousEmployeeQueryResponseListener;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleDeleteResponse(response);
    }

    public void handleDeleteResponse(final JSONObject response) {
        // The owner chain runs CartDeleteConfirmListener, then CartDeleteClickListener, then
        // CartItemClickListener, then ShoppingCartActivity.
        this.owner.owner.owner.owner.loadCart();
    }
}
