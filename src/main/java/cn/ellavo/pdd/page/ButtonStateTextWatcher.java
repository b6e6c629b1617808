/*
 * Recolours the owner's loginButton after each edit. It is grey when pendingSeconds is zero or the
 * text is empty, and uses the register background otherwise.
 */
package cn.ellavo.pdd.page;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ellavo.pdd.R;

class ButtonStateTextWatcher implements TextWatcher {
    final ResetPasswordSMS owner;
    CharSequence text;

    ButtonStateTextWatcher(ResetPasswordSMS owner) {
        this.owner = owner;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        this.text = s;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Android calls onTextChanged before afterTextChanged, so text already holds the latest
        // content here.
        if (owner.pendingSeconds == 0 || text.length() == 0) {
            owner.loginButton.setBackgroundResource(R.drawable.login_button_grey);
        } else {
            owner.loginButton.setBackgroundResource(R.drawable.u_register);
        }
    }
}
