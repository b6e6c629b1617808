/*
 * Opens the SMS recovery screen from the email one, adding the extra "from" with the value
 * "FindPsdForEmail". The email screen is not finished, so it stays beneath the new one.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class FindPsdEmailSmsClickListener implements View.OnClickListener {
    final FindPsdForEmail Owner;

    FindPsdEmailSmsClickListener(FindPsdForEmail Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(Owner, FindPsdForSMS.class);
        intent.putExtra("from", "FindPsdForEmail");
        Owner.startActivity(intent);
    }
}
