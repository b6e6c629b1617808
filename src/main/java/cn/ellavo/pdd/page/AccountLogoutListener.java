/*
 * On click, deletes the cart items and removes several stored keys plus the postscript, then
 * switches the tab host to tab 3, checks the fourth radio tab and asks AppClose to finish every
 * tracked activity except home.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class AccountLogoutListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountLogoutListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteCartItems();
        activity.prefsEditor.remove("spID");
        activity.prefsEditor.remove("pID");
        activity.prefsEditor.remove("bID");
        activity.prefsEditor.remove("postscript");
        activity.prefsEditor.remove("spT");
        activity.prefsEditor.remove("bT");
        activity.prefsEditor.remove("pT");
        // None of the removals above is stored until this commit.
        activity.prefsEditor.commit();
        activity.app.getTabHost().setCurrentTab(3);
        activity.app.getRadioTab4().setChecked(true);
        AppClose.getInstance().finishAllExceptHome();
    }
}
