/*
 * Requests a password-recovery SMS code. A click starts a 120-second countdown on the shared
 * button and caches the typed phone number for the later submit check. It then posts the number to
 * the sms send endpoint, with the reply and errors handled by listeners built around this handler.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class FindPsdSmsCodeClickListener implements View.OnClickListener {
    final FindPsdForSMS Owner;

    FindPsdSmsCodeClickListener(FindPsdForSMS Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        // 1000 * 120 ms with 1000 ms ticks gives a two-minute countdown. It starts before the
        // number is checked, so an invalid number cancels it again below.
        Owner.countDownTimer = new FindPsdSmsCountDownTimer(this, 1000 * 120, 1000);
        Owner.countDownTimer.start();
        Owner.phoneNumber = Owner.phoneInput.getText().toString();
        // FindPsdSmsSubmitClickListener compares against cachedPhone, so the number submitted must
        // match the one the code was sent to.
        Owner.cachedPhone = Owner.phoneNumber;
        String url = ApiConfig.baseUrl
                + "index.php?c=sms&a=send&flag=forget";
        // Only a number of exactly 11 characters passes; an empty string also fails the length
        // test.
        if (Owner.phoneNumber.equals("") || Owner.phoneNumber.length() != 11) {
            Toast.makeText(Owner, "手机号错误，请重新输入", Toast.LENGTH_LONG).show();
            if (Owner.nextButton != null) {
                Owner.nextButton.setClickable(true);
                Owner.nextButton.setText("重新发送");
                Owner.nextButton.setBackgroundResource(R.drawable.buttoncode);
                Owner.countDownTimer.cancel();
            }
        } else {
            Map<String, String> params = new HashMap<String, String>();
            params.put("mobile", Owner.phoneNumber);
            // The map becomes the JSON body {"mobile": number} of the POST.
            JSONObject jsonObject = new JSONObject(params);
            JsonObjectRequest request = new JsonObjectRequest(
                    Request.Method.POST, url, jsonObject, new FindPsdSmsCodeResponseListener(this), new FindPsdSmsCodeErrorListener(this));
            // Volley tags group requests in the queue so they can be cancelled together; the
            // submit request uses the same tag.
            request.setTag("VerificationCode");
            Myapplication.getRequestQueue().add(request);
        }
    }
}
