/*
 * Handles a JSON response for AddAddressActivity: errcode "1" shows the server's errorMessage, and
 * any other errcode closes the form, first opening AddressActivity when the form was started from
 * there. The caller is identified by the string in activity.fromPage.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.widget.Toast;

import cn.ellavo.pdd.page.usercenter.AddressActivity;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class AddAddressResponseListener implements Response.Listener<JSONObject> {
    final AddAddressActivity activity;

    AddAddressResponseListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }

    public void parseResponse(JSONObject response) {
        try {
            String errcode = response.getString("errcode");
            // optString yields "" when errorMessage is absent, so the toast can be empty.
            String errorMessage = response.optString("errorMessage");
            if (errcode.equals("1")) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                // Any other fromPage value leaves the activity open and the intent unused.
                if (activity.fromPage.equals("AddressListActivity")) {
                    activity.finish();
                } else if (activity.fromPage.equals("AddressActivity")) {
                    intent.setClass(activity, AddressActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
