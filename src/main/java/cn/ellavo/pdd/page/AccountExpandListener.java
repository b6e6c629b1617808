/*
 * Toggles one collapsible section of AccountActivity on each click: expandLayout2 and lineView1
 * are shown or hidden together, and arrowImage3 switches between arrowdown (open) and arrow
 * (closed).
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.R;

class AccountExpandListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountExpandListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed; an INVISIBLE layout is treated as open and gets hidden.
        if (activity.expandLayout2.getVisibility() == View.GONE) {
            activity.expandLayout2.setVisibility(View.VISIBLE);
            activity.lineView1.setVisibility(View.VISIBLE);
            activity.arrowImage3.setBackgroundResource(R.drawable.arrowdown);
        } else {
            activity.expandLayout2.setVisibility(View.GONE);
            activity.lineView1.setVisibility(View.GONE);
            activity.arrowImage3.setBackgroundResource(R.drawable.arrow);
        }
    }
}
