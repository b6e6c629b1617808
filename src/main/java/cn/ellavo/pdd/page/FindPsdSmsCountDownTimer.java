/*
 * Drives the send-code button while the user waits for the SMS. Each tick disables the button and
 * shows the whole seconds remaining. Integer division drops the fraction, so 119500 ms shows
 * "119秒". When the timer finishes, the button is enabled again with resend text and its normal
 * background.
 */
package cn.ellavo.pdd.page;

import android.os.CountDownTimer;

import cn.ellavo.pdd.R;

class FindPsdSmsCountDownTimer extends CountDownTimer {
    final FindPsdSmsCodeClickListener Owner;

    FindPsdSmsCountDownTimer(FindPsdSmsCodeClickListener Owner, long base, long interval) {
        super(base, interval);
        this.Owner = Owner;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (Owner.Owner.nextButton != null) {
            Owner.Owner.nextButton.setClickable(false);
            Owner.Owner.nextButton.setText(millisUntilFinished / 1000 + "秒");
            Owner.Owner.nextButton.setBackgroundResource(R.drawable.buttoncode_n);
        }
    }

    @Override
    public void onFinish() {
        if (Owner.Owner.nextButton != null) {
            Owner.Owner.nextButton.setClickable(true);
            Owner.Owner.nextButton.setText("重新发送");
            Owner.Owner.nextButton.setBackgroundResource(R.drawable.buttoncode);
        }

    }
}
