package cn.ellavo.pdd.page;

import android.os.Message;

// 刷新运行任务
class CartRefreshRunnable implements Runnable {
    final ShoppingCartActivity cartActivity;

    CartRefreshRunnable(ShoppingCartActivity activity) {
        cartActivity = activity;
    }

    @Override
    public void run() {
        // Posts what=2 to the activity handler, the same code CartMessageRunnable sends.
        Message msg = new Message();
        msg.what = 2;
        cartActivity.handler.sendMessage(msg);
    }
}
