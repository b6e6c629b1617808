package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Discount errors are dropped. number keeps its last value.
 */
class CartDiscountErrorListener implements Response.ErrorListener {
    final ShoppingCartActivity owner;

    CartDiscountErrorListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
    }
}
