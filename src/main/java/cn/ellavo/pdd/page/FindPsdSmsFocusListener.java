/*
 * When the phone field loses focus, the length of its current text is stored in countdownSeconds;
 * gaining focus changes nothing.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class FindPsdSmsFocusListener implements View.OnFocusChangeListener {
    final FindPsdForSMS Owner;

    FindPsdSmsFocusListener(FindPsdForSMS Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String ss = Owner.phoneInput.getText().toString();
        if (!hasFocus) {
            Owner.countdownSeconds = ss.length();
        }

    }
}
