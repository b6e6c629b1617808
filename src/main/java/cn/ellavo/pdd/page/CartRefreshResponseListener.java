/*
 * Success callback for the cart refresh request. It logs the reply and reloads the cart whenever
 * errcode is present, whatever its value.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CartRefreshResponseListener implements Response.Listener<JSONObject> {
    final ShoppingCartActivity owner;

    CartRefreshResponseListener(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleRefreshResponse(response);
    }

    public void handleRefreshResponse(JSONObject response) {
        System.out.println(">>>>>>>>>soft>>>>"+response);
        // Process the JSON response here
        try {
            // A reply without errcode throws JSONException, which skips loadCart and only prints
            // the trace.
            String code = response.getString("errcode");
            if (code.equals("1")) {

            }
            owner.loadCart();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
