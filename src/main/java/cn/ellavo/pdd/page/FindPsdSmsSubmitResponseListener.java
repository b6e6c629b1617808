/*
 * Handles the verification reply. Any errcode other than "0" shows the server's errorMessage. A
 * code of "0" opens ResetPasswordSMS with the uid and mobile from data, and the SMS screen is not
 * finished.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FindPsdSmsSubmitResponseListener implements Response.Listener<JSONObject> {
    final FindPsdSmsSubmitClickListener Owner;

    FindPsdSmsSubmitResponseListener(FindPsdSmsSubmitClickListener Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleVerifyResponse(response);
    }

    public void handleVerifyResponse(JSONObject res) {
        try {
            String code = res.getString("errcode");
            if (!code.equals("0")) {
                // A missing errorMessage throws JSONException, which is caught below, so no toast
                // appears.
                String msg = res.getString("errorMessage");
                Toast.makeText(Owner.Owner, msg, Toast.LENGTH_LONG).show();
            } else {
                Intent intent = new Intent();
                // If data lacks uid or mobile, the exception is thrown before startActivity, so no
                // screen opens.
                intent.putExtra("uid", res.getJSONObject("data").getString("uid"));
                intent.putExtra("mobile", res.getJSONObject("data").getString("mobile"));
                intent.setClass(Owner.Owner, ResetPasswordSMS.class);
                Owner.Owner.startActivity(intent);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
