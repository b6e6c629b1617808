/*
 * Toggles one collapsible section of AccountActivity on each click: expandLayout4 and lineView2
 * are shown or hidden together, and arrowImage5 switches between arrowdown (open) and arrow
 * (closed).
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.R;

class AccountPanelToggleListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountPanelToggleListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed; an INVISIBLE layout is treated as open and gets hidden.
        if (activity.expandLayout4.getVisibility() == View.GONE) {
            activity.expandLayout4.setVisibility(View.VISIBLE);
            activity.lineView2.setVisibility(View.VISIBLE);
            activity.arrowImage5.setBackgroundResource(R.drawable.arrowdown);
        } else {
            activity.expandLayout4.setVisibility(View.GONE);
            activity.lineView2.setVisibility(View.GONE);
            activity.arrowImage5.setBackgroundResource(R.drawable.arrow);
        }
    }
}
