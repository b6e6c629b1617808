/*
 * Timer tick for the second board that posts the next page index to its handler. It uses the items
 * array it was given, so 5 items and counter 7 post index 2.
 */
package cn.ellavo.pdd.page.util;

import android.os.Message;

import java.util.TimerTask;

import org.json.JSONArray;

class BoardAutoScrollTask2 extends TimerTask {
	final AdvertisementBoard2 board;
	private final JSONArray items;

	BoardAutoScrollTask2(AdvertisementBoard2 advertisementBoard, JSONArray items) {
		this.board = advertisementBoard;
		this.items = items;
	}

	@Override
	public void run() {
		// An empty array would make this modulo divide by zero.
		int pos = board.currentPage % items.length();
		++board.currentPage;

		Message msg = Message.obtain();
		msg.what = 1;
		msg.obj = pos;
		if (board.handler != null) {
			board.handler.sendMessage(msg);
		}
	}
}
