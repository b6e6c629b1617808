/*
 * Opens the UserAgreement screen without finishing RegisteredActivity, so going back returns to
 * the registration form.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class UserAgreementClickListener implements View.OnClickListener {
    final RegisteredActivity owner;

    UserAgreementClickListener(RegisteredActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent();
        i.setClass(owner, UserAgreement.class);
        owner.startActivity(i);
    }
}
