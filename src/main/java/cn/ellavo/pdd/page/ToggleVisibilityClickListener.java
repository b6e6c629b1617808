/*
 * Each click flips expandLayout1 between shown and hidden and swaps arrowImage2's background to
 * match: arrowdown while open, arrow while closed.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.R;

/**
 * 可见性切换点击事件监听器
 */
class ToggleVisibilityClickListener implements View.OnClickListener {
    final AccountActivity activity;

    ToggleVisibilityClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only GONE counts as closed, so a layout left INVISIBLE is treated as open and gets
        // hidden.
        if (activity.expandLayout1.getVisibility() == View.GONE) {
            activity.expandLayout1.setVisibility(View.VISIBLE);
            activity.arrowImage2.setBackgroundResource(R.drawable.arrowdown);
        } else {
            activity.expandLayout1.setVisibility(View.GONE);
            activity.arrowImage2.setBackgroundResource(R.drawable.arrow);
        }
    }
}
