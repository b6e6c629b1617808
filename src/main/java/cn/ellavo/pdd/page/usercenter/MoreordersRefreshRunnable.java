/*
 * Runnable that triggers an order reload by sending a what 1 message to the activity's handler,
 * which then calls loadOrders.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Message;

class MoreordersRefreshRunnable implements Runnable {
    final MoreordersActivity moreordersActivity;

    MoreordersRefreshRunnable(MoreordersActivity context) {
        moreordersActivity = context;
    }

    @Override
    public void run() {
        Message m = new Message();
        m.what = 1;
        moreordersActivity.handler.sendMessage(m);
    }
}
