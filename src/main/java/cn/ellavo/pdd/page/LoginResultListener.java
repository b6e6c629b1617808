/*
 * Handles the reply to the RegisterClickListener request. errcode "0" opens LoginActivity and
 * finishes the owner's activity, and any other code toasts the server's errorMessage.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class LoginResultListener implements Response.Listener<JSONObject> {
    final RegisterClickListener owner;

    LoginResultListener(RegisterClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLoginResponse(response);
    }

    public void handleLoginResponse(JSONObject response) {
        // Process the JSON response here
        try {
            String code = response.getString("errcode");
            // getString turns a numeric 0 into "0", so both forms count as success.
            if (code.equals("0")) {
                Intent i = new Intent();
                i.setClass(owner.activity, LoginActivity.class);
                owner.activity.startActivity(i);
                owner.activity.finish();
            }else{
                // A missing errorMessage throws JSONException, so no toast appears and only the
                // trace is printed.
                String errorMessage = response.getString("errorMessage");
                Toast.makeText(owner.activity,errorMessage,Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
