/*
 * Finishes the FindPsdForSMS screen on any click of the back control.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class FindPsdSmsBackClickListener implements View.OnClickListener {
    final FindPsdForSMS Owner;

    FindPsdSmsBackClickListener(FindPsdForSMS Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        Owner.finish();
    }
}
