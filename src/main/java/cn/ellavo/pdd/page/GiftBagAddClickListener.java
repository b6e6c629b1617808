/*
 * Adds the displayed gift package to the cart. Without a stored user_id, it opens LoginActivity
 * carrying cartID. With one, it posts uid, the package id held in goodsName and a quantity of 1 to
 * add_package_to_cart. The reply goes to LogoutSuccessListener and errors go to
 * LogoutErrorListener.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class GiftBagAddClickListener implements View.OnClickListener {
    final GiftBag Owner;

    GiftBagAddClickListener(GiftBag Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        // The default is an empty string, so an absent user_id and a blank one both lead to the
        // login screen.
        if (Owner.userPrefs.getString("user_id", "")
                .equals("")) {
            Intent intent = new Intent();
            intent.putExtra("cartID", Owner.cartId);
            intent.setClass(Owner,
                    LoginActivity.class);
            Owner.startActivity(intent);
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put(
                    "uid",
                    Owner.userPrefs.getString("user_id",
                            ""));
            // goodsName holds the first package's act_id, which GiftBagListListener sets.
            params.put("package_id", Owner.goodsName);
            params.put("number", "1");
            JSONObject jsonObject = new JSONObject(params);
            String url = ApiConfig.baseUrl
                    + "index.php?c=flow&a=add_package_to_cart";
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST, url, jsonObject,
                    new LogoutSuccessListener(this), new LogoutErrorListener(this));
            // The "page" tag groups this request in the shared queue so it can be cancelled along
            // with others that carry the same tag.
            request.setTag("page");
            Myapplication.getRequestQueue().add(request);

        }
    }
}
