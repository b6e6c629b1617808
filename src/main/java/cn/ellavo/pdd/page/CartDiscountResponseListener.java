/*
 * Success callback for the discount request of ShoppingCartActivity. The string it stores in
 * number is later saved by CheckoutClickListener under fourPrice.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Reads data.discount.discount from the reply into number.
 */
class CartDiscountResponseListener implements Response.Listener<JSONObject> {
    final ShoppingCartActivity owner;

    CartDiscountResponseListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleDiscountResponse(response);
    }

    public void handleDiscountResponse(JSONObject response) {
        try {
            // data is read as text and parsed again, so this works whether data arrives as a
            // nested object or as a JSON string.
            String data = response.getString("data");
            JSONObject jsonObject = new JSONObject(data);
            JSONObject discountObj = jsonObject.getJSONObject("discount");
            // Any failure leaves number at its previous value.
            owner.number = discountObj.getString("discount");
        } catch (Exception ex) {

        }
    }
}
