/*
 * Receives the timer's page index on the thread whose Looper the handler was bound to. It updates
 * the indicator dot and, unless the board has been released, switches the pager to that page.
 */
package cn.ellavo.pdd.page.util;

import android.os.Handler;
import android.os.Message;

class BoardSwitchHandler extends Handler {
    final AdvertisementBoard board;

    BoardSwitchHandler(AdvertisementBoard advertisementBoard) {
        this.board = advertisementBoard;
    }

    @Override // android.os.Handler
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                int intValue = ((Integer) message.obj).intValue();
                this.board.setCurrentDot(intValue);
                // viewPager is null after release, so a message already queued only updates the
                // dot state.
                if (this.board.viewPager != null) {
                    this.board.viewPager.setCurrentItem(intValue);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
