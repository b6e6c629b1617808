/*
 * Redisplays the order list after a load-more. When orders exists, it calls parseOrders, resets
 * loadedCount and passes allLoaded to the list's no-more-data flag. It then shows the orders and
 * ends the list's loading state.
 */
package cn.ellavo.pdd.page.usercenter;

class MoreordersReloadRunnable implements Runnable {
    final MoreordersActivity moreordersActivity;

    MoreordersReloadRunnable(MoreordersActivity context) {
        moreordersActivity = context;
    }

    @Override
    public void run() {
        // Before the first response sets orders, this does nothing and the loading state is not
        // finished.
        if (moreordersActivity.orders != null) {
            moreordersActivity.parseOrders();
            moreordersActivity.loadedCount = 0;
            moreordersActivity.orderList.setNoMoreData(moreordersActivity.allLoaded);
            moreordersActivity.showOrders(moreordersActivity.orders);
            moreordersActivity.orderList.finishLoad();
        }
    }
}
