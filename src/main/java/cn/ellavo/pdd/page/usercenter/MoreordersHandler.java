/*
 * Handler that reloads the order list. A message with what 1 calls loadOrders on the handler's
 * thread, and other codes are ignored. MoreordersRefreshRunnable sends that message.
 */
package cn.ellavo.pdd.page.usercenter;

import android.os.Handler;
import android.os.Message;

class MoreordersHandler extends Handler {
    final MoreordersActivity moreordersActivity;

    MoreordersHandler(MoreordersActivity context) {
        super();
        moreordersActivity = context;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                moreordersActivity.loadOrders();
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
