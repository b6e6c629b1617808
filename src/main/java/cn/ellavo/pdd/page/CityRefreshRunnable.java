/*
 * When run, sends a message with what 1 to the home page's handler, so the reload it triggers runs
 * on that handler's own thread and not on the executor's.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class CityRefreshRunnable implements Runnable {
    final CityConfirmClickListener listener;

    CityRefreshRunnable(CityConfirmClickListener cityconfirmclicklistener) {
        listener = cityconfirmclicklistener;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        listener.homePage.handler.sendMessage(message);
    }
}
