/*
 * Sends a what-4 message to the activity's handler, reaching the activity through the click
 * listener's parent payment list listener.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

/**
 * 支付方式刷新任务
 */
class PaymentRefreshRunnable implements Runnable {
    /** 父级支付方式项点击监听器 */
    final PaymentItemClickListener parent;
    
    PaymentRefreshRunnable(PaymentItemClickListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 4;
        parent.parent.activity.handler.sendMessage(msg);
    }
}
