/*
 * Click handler for the back control of MoreordersActivity; tapping it finishes the activity.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class MoreordersBackClickListener implements View.OnClickListener {
    final MoreordersActivity moreordersActivity;

    MoreordersBackClickListener(MoreordersActivity context) {
        moreordersActivity = context;
    }

    @Override
    public void onClick(View v) {
        moreordersActivity.finish();
    }
}
