/*
 * When the watched view loses focus, stores the password field's text length in pendingSeconds. An
 * empty password gives 0, which ButtonStateTextWatcher shows as a grey button.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class PhoneFocusLostListener implements View.OnFocusChangeListener {
    final ResetPasswordSMS owner;

    PhoneFocusLostListener(ResetPasswordSMS owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        String tempPassword = owner.passwordField.getText().toString();
        if (!hasFocus) {
            owner.pendingSeconds = tempPassword.length();
        }
    }
}
