/*
 * Click handler for the back control of MessagecenterActivity; tapping it finishes the activity
 * and leaves the message center.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

class MessageCenterBackClickListener implements View.OnClickListener {
    final MessagecenterActivity messageCenterActivity;

    MessageCenterBackClickListener(MessagecenterActivity context) {
        messageCenterActivity = context;
    }

    @Override
    public void onClick(View v) {
        messageCenterActivity.finish();
    }
}
