/*
 * Pauses the first board's auto-scroll while a banner is held down. Action 0 is ACTION_DOWN, which
 * cancels and drops the timer. Action 1 is ACTION_UP, which restarts scrolling only if a pause is
 * recorded. Every branch returns false, so the view still receives its click.
 */
package cn.ellavo.pdd.page.util;

import android.view.MotionEvent;
import android.view.View;

class BoardPauseTouchListener implements View.OnTouchListener {
    final AdvertisementBoard.BoardPagerAdapter adapter;

    BoardPauseTouchListener(AdvertisementBoard.BoardPagerAdapter boardPagerAdapter) {
        this.adapter = boardPagerAdapter;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == 0) {
            // The timer can already be null if a release or an earlier down event cleared it.
            if (this.adapter.board.timer != null) {
                this.adapter.board.timer.cancel();
            }
            this.adapter.board.autoScrollPaused = true;
            this.adapter.board.timer = null;
            this.adapter.board.timerTask = null;
            return false;
        } else if (motionEvent.getAction() != 1 || !this.adapter.board.autoScrollPaused) {
            return false;
        } else {
            this.adapter.board.startAutoScroll();
            this.adapter.board.autoScrollPaused = false;
            return false;
        }
    }
}
