/*
 * On click, queues an AccountRefreshTask on BackgroundExecutor, which posts message 2 so
 * AccountHandler calls submitOrder.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.httpdate.BackgroundExecutor;

class AccountRefreshClickListener implements View.OnClickListener {
    final AccountActivity activity;

    AccountRefreshClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        BackgroundExecutor.execute(
                new AccountRefreshTask(this));
    }
}
