/*
 * Submits the phone number, the SMS code and the stored sessid to the getpassword endpoint, after
 * two checks. Replies go to FindPsdSmsSubmitResponseListener and failures go to
 * FindPsdSmsSubmitErrorListener.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FindPsdSmsSubmitClickListener implements View.OnClickListener {
    final FindPsdForSMS Owner;

    FindPsdSmsSubmitClickListener(FindPsdForSMS Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        Owner.phoneNumber = Owner.phoneInput.getText().toString();
        Owner.verifyCode = Owner.codeInput.getText().toString();
        String url = ApiConfig.baseUrl + "index.php?c=user&a=getpassword";
        // If either field is empty, the submit stops here with an "incomplete information" toast.
        if (Owner.phoneNumber.equals("") || Owner.verifyCode.equals("")) {
            Toast.makeText(Owner, "信息填写不完整！", Toast.LENGTH_LONG).show();
        } else if (!Owner.cachedPhone.equals(Owner.phoneNumber)) {
            Toast.makeText(Owner, "手机号输入错误", Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobile", Owner.phoneNumber);
            params.put("mobile_code", Owner.verifyCode);
            // sessid is the value the send-code reply stored in userEmail.
            params.put("sessid", Owner.userEmail);
            JSONObject jsonObject = new JSONObject(params);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST, url, jsonObject, new FindPsdSmsSubmitResponseListener(this), new FindPsdSmsSubmitErrorListener(this));
            request.setTag("VerificationCode");
            Myapplication.getRequestQueue().add(request);

        }
    }
}
