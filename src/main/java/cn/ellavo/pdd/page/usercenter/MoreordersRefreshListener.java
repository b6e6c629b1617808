/*
 * Pull-to-refresh callback for the order list. It waits 1.5 seconds, clears allLoaded, reloads the
 * orders if the list view exists, and then tells refreshView the refresh has ended.
 */
package cn.ellavo.pdd.page.usercenter;

import cn.ellavo.pdd.page.RefreshableView;

class MoreordersRefreshListener implements RefreshableView.RefreshListener {
    final MoreordersActivity moreordersActivity;

    MoreordersRefreshListener(MoreordersActivity context) {
        moreordersActivity = context;
    }

    @Override
    public void onRefresh() {
        try {
            // Blocks the calling thread for 1500 ms before reloading.
            Thread.sleep(1500L);
            moreordersActivity.allLoaded = false;
            if (moreordersActivity.orderList != null) {
                moreordersActivity.loadOrders();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Runs even when the sleep is interrupted, so the refresh indicator always ends.
        moreordersActivity.refreshView.onRefreshComplete();
    }
}
