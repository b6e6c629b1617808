/*
 * Calls AddAddressActivity.requestVillages on the handler's looper thread when a what=1 message
 * arrives; other codes go only to the base handler.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class AddAddressHandler extends Handler {
    final AddAddressActivity activity;

    AddAddressHandler(AddAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.requestVillages();
        }
        super.handleMessage(msg);
    }

}
