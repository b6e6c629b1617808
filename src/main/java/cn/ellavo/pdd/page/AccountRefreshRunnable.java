/*
 * When run, sends a new Message with what set to 1 to the activity's handler, so the handling code
 * runs on that handler's thread.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

/**
 * 账户中心数据刷新任务
 */
class AccountRefreshRunnable implements Runnable {
    final AccountActivity activity;

    AccountRefreshRunnable(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
