/*
 * Drives the countdown on the send-code button. Each tick keeps the button unclickable and shows
 * the whole seconds left, and the finish makes it a clickable resend button again.
 * SendCodeClickListener creates and starts it, and it or SendCodeResponseListener may cancel it
 * early.
 */
package cn.ellavo.pdd.page;

import android.os.CountDownTimer;

import cn.ellavo.pdd.R;

class CodeCountDownTimer extends CountDownTimer {
	final SendCodeClickListener sendCodeClickListener;

	CodeCountDownTimer(SendCodeClickListener sendCodeClickListener, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.sendCodeClickListener = sendCodeClickListener;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		if (sendCodeClickListener.activity.registerButton != null) {
			sendCodeClickListener.activity.registerButton.setClickable(false);// 不可用
			// Integer division drops the fraction, so 119500 ms left shows 119秒.
			sendCodeClickListener.activity.registerButton.setText(millisUntilFinished / 1000 + "秒");
			sendCodeClickListener.activity.registerButton.setBackgroundResource(R.drawable.buttoncode_n);
		}

	}

	@Override
	public void onFinish() {
		if (sendCodeClickListener.activity.registerButton != null) {
			sendCodeClickListener.activity.registerButton.setClickable(true);
			sendCodeClickListener.activity.registerButton.setText("重新发送");
			sendCodeClickListener.activity.registerButton.setBackgroundResource(R.drawable.buttoncode);
		}
	}
}
