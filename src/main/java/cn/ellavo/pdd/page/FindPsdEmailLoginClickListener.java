/*
 * Opens LoginActivity from the email password-recovery screen and finishes that screen, so it is
 * not left on the back stack.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

class FindPsdEmailLoginClickListener implements View.OnClickListener {
    final FindPsdForEmail Owner;

    FindPsdEmailLoginClickListener(FindPsdForEmail Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(Owner, LoginActivity.class);
        Owner.startActivity(intent);
        Owner.finish();
    }
}
