/*
 * Applies the index posted by the second board's timer, moving its indicator dot and its pager on
 * the handler's thread.
 */
package cn.ellavo.pdd.page.util;

import android.os.Handler;
import android.os.Message;

class BoardSwitchHandler2 extends Handler {
	final AdvertisementBoard2 board;

	BoardSwitchHandler2(AdvertisementBoard2 board) {
		this.board = board;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			int pos = (Integer) msg.obj;
			board.setCurrentDot(pos);
			// Skips the pager once release has cleared it.
			if (board.viewPager != null) {
				board.viewPager.setCurrentItem(pos);
			}
			break;
		default:
			break;
		}
	}

}
