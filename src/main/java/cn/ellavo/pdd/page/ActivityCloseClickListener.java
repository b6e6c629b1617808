/*
 * Finishes the owning RegisteredActivity whenever the view this listener is attached to is
 * clicked.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class ActivityCloseClickListener implements View.OnClickListener {
    final RegisteredActivity owner;

    ActivityCloseClickListener(RegisteredActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
