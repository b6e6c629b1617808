/*
 * Runs on the Timer's background thread. It only computes the next page index and posts it as
 * message 1 to the board's handler. For example, with 3 items and currentPage 4, it posts 1 and
 * leaves currentPage at 5.
 */
package cn.ellavo.pdd.page.util;

import android.os.Message;

import java.util.TimerTask;

class BoardAutoScrollTask extends TimerTask {
    final AdvertisementBoard board;

    BoardAutoScrollTask(AdvertisementBoard advertisementBoard) {
        this.board = advertisementBoard;
    }

    @Override // java.util.TimerTask, java.lang.Runnable
    public void run() {
        int i = this.board.currentPage % this.board.items.length();
        AdvertisementBoard advertisementBoard = this.board;
        advertisementBoard.currentPage++;
        Message obtain = Message.obtain();
        obtain.what = 1;
        obtain.obj = Integer.valueOf(i);
        // After release the handler is null, so a tick still under way posts nothing.
        if (this.board.handler != null) {
            this.board.handler.sendMessage(obtain);
        }
    }
}
