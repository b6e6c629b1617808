/*
 * Closes AddAddressActivity when the cancel view is clicked; nothing entered is sent or saved
 * here.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class AddAddressCancelListener implements View.OnClickListener {
    final AddAddressActivity activity;

    AddAddressCancelListener(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
