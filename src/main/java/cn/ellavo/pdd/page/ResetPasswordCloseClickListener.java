/*
 * Finishes the password-reset screen when the attached view is clicked, without sending any
 * request.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class ResetPasswordCloseClickListener implements View.OnClickListener {
    final ResetPasswordSMS owner;

    ResetPasswordCloseClickListener(ResetPasswordSMS owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
