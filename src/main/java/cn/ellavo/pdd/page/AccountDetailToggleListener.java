/*
 * Toggles one collapsible section of AccountActivity on each click: expandLayout5 and lineView3
 * are shown or hidden together, and arrowImage6 switches between the arrowdown (open) and arrow
 * (closed) drawables.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.R;

class AccountDetailToggleListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountDetailToggleListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed, so a layout left INVISIBLE is treated as open and this click
        // hides it.
        if (activity.expandLayout5.getVisibility() == View.GONE) {
            activity.expandLayout5.setVisibility(View.VISIBLE);
            activity.lineView3.setVisibility(View.VISIBLE);
            activity.arrowImage6.setBackgroundResource(R.drawable.arrowdown);
        } else {
            activity.expandLayout5.setVisibility(View.GONE);
            activity.lineView3.setVisibility(View.GONE);
            activity.arrowImage6.setBackgroundResource(R.drawable.arrow);
        }
    }
}
