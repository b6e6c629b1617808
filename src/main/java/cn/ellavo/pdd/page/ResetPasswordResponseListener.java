/*
 * Handles the password-reset reply. errcode "0" shows a success toast, opens LoginActivity and
 * finishes the reset screen. Any other code toasts errorMessage and keeps the screen open.
 * owner.owner is the ResetPasswordSMS activity.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class ResetPasswordResponseListener implements Response.Listener<JSONObject> {
    final ResetPasswordClickListener owner;

    ResetPasswordResponseListener(final ResetPasswordClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleResetResponse(response);
    }

    public void handleResetResponse(JSONObject response) {
        // Process the JSON response here
        try {
            String code = response.getString("errcode");
            // getString converts a numeric errcode to text, so both 0 and "0" count as success.
            if (code.equals("0")) {
                Toast.makeText(owner.owner, "找回密码成功", Toast.LENGTH_LONG).show();
                Intent i = new Intent();
                i.setClass(owner.owner, LoginActivity.class);
                owner.owner.startActivity(i);
                owner.owner.finish();
            }else{
                // If errorMessage is missing, the JSONException is only printed and no toast
                // appears.
                String errorMessage = response.getString("errorMessage");
                Toast.makeText(owner.owner,errorMessage,Toast.LENGTH_LONG).show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
