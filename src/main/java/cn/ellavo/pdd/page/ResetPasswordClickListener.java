/*
 * Sends a password reset. It takes uid and mobile from the intent that opened ResetPasswordSMS and
 * both password fields, then posts them as a JSON body to the user resetpassword endpoint.
 * ResetPasswordResponseListener handles the reply and ResetPasswordErrorListener any failure.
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

class ResetPasswordClickListener implements View.OnClickListener {
    final ResetPasswordSMS owner;

    ResetPasswordClickListener(ResetPasswordSMS owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = owner.getIntent();
        String uid = i.getStringExtra("uid");
        String mobile = i.getStringExtra("mobile");
        final String new_password = owner.passwordField.getText().toString();
        final String confrim_password = owner.confirmPasswordField.getText().toString();
        String url = ApiConfig.baseUrl + "index.php?c=user&a=resetpassword";
        // If either box is empty, nothing is sent and nothing is shown. The two values are sent as
        // typed, without being compared here.
        if (!new_password.equals("") && !confrim_password.equals("")) {
            Map<String, String> body = new HashMap<String, String>();
            body.put("uid", uid);
            body.put("mobile", mobile);
            body.put("new_password", new_password);
            body.put("confirm_password", confrim_password);
            // The body is built from a HashMap, so its key order is not fixed.
            JSONObject jsonObject = new JSONObject(body);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, url, jsonObject,
                    new ResetPasswordResponseListener(this), new ResetPasswordErrorListener(this));
            // The tag lets Volley's cancelAll("VerificationCode") cancel this request together
            // with others under the same tag.
            jsonObjectRequest.setTag("VerificationCode");
            Myapplication.getRequestQueue().add(jsonObjectRequest);
        }
    }
}
