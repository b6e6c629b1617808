/*
 * Reads the SMS send reply. An errcode of "1" shows the server message, restores the button to
 * "resend" and stops the countdown. Any other code stores data.sessid in the screen's userEmail
 * field, which the submit step later sends as sessid.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import cn.ellavo.pdd.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class FindPsdSmsCodeResponseListener implements Response.Listener<JSONObject> {
    final FindPsdSmsCodeClickListener Owner;

    FindPsdSmsCodeResponseListener(FindPsdSmsCodeClickListener Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        handleSendResponse(response);
    }

    /**
     * 解析后台传过来的内容，errcode 为1时失败
     */
    public void handleSendResponse(JSONObject res) {
        try {
            // errorMessage is optional, so a response without it is still handled.
            String code = res.getString("errcode");
            String msg = res.optString("errorMessage");
            if (code.equals("1")) {
                Toast.makeText(Owner.Owner, msg, Toast.LENGTH_LONG).show();
                if (Owner.Owner.nextButton != null) {
                    Owner.Owner.nextButton.setClickable(true);
                    Owner.Owner.nextButton.setText("重新发送");
                    Owner.Owner.nextButton.setBackgroundResource(R.drawable.buttoncode);
                    Owner.Owner.countDownTimer.cancel();
                }
            } else {
                // A missing data object or sessid throws JSONException, which is caught below and
                // leaves userEmail unchanged.
                Owner.Owner.userEmail = res.getJSONObject("data").getString("sessid");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
