/*
 * Toggles one section of AccountActivity on each click: expandLayout3 is shown or hidden, and
 * arrowImage4 switches between arrowdown (open) and arrow (closed); no line view is involved.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.R;

class AccountSingleToggleListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountSingleToggleListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only GONE counts as closed; an INVISIBLE layout is hidden by this click.
        if (activity.expandLayout3.getVisibility() == View.GONE) {
            activity.expandLayout3.setVisibility(View.VISIBLE);
            activity.arrowImage4.setBackgroundResource(R.drawable.arrowdown);
        } else {
            activity.expandLayout3.setVisibility(View.GONE);
            activity.arrowImage4.setBackgroundResource(R.drawable.arrow);
        }
    }
}
