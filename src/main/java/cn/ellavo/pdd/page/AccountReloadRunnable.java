/*
 * Running it posts a fresh Message whose what is 1 to the activity's handler, leaving the actual
 * reload to that handler's code.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

/**
 * 账户中心数据重新加载任务
 */
class AccountReloadRunnable implements Runnable {
    final AccountActivity activity;

    AccountReloadRunnable(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.handler.sendMessage(msg);
    }
}
