/*
 * Opens LoginActivity from the reset screen. Unlike the reset success path, it leaves
 * ResetPasswordSMS open underneath.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class LoginNavigationClickListener implements View.OnClickListener {
    final ResetPasswordSMS owner;

    LoginNavigationClickListener(ResetPasswordSMS owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(owner, LoginActivity.class);
        owner.startActivity(i);
    }
}
