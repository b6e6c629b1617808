/*
 * Pull-to-refresh callback for MyLack_record. It waits 1.5 seconds, clears allLoaded, reloads the
 * records if lackList exists, and then tells refreshView the refresh has ended.
 */
package cn.ellavo.pdd.page.usercenter;

import cn.ellavo.pdd.page.RefreshableView;

class MyLackRecordRefreshListener implements RefreshableView.RefreshListener {
    final MyLack_record myLackRecordActivity;

    MyLackRecordRefreshListener(MyLack_record context) {
        myLackRecordActivity = context;
    }

    @Override
    public void onRefresh() {
        try {
            // Blocks the calling thread for 1500 ms before reloading.
            Thread.sleep(1500L);
            myLackRecordActivity.allLoaded = false;
            if (myLackRecordActivity.lackList != null) {
                myLackRecordActivity.loadLacks();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Runs even after an interrupted sleep, so the refresh indicator always ends.
        myLackRecordActivity.refreshView.onRefreshComplete();
    }
}
