/*
 * Opens DeleteMsgActivity for a tapped message. The message id and its reMsgContent are taken from
 * the activity's messages list at the tapped position, stored in emptyText and extraText, and
 * passed as the "msgId" and "rmsgC" extras.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MessageCenterItemClickListener implements AdapterView.OnItemClickListener {
    final MessagecenterActivity messageCenterActivity;

    MessageCenterItemClickListener(MessagecenterActivity context) {
        messageCenterActivity = context;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position indexes messages directly, so that list must match the rows shown by the
        // adapter.
        messageCenterActivity.emptyText = messageCenterActivity.messages.get(position).msgId;
        messageCenterActivity.extraText = messageCenterActivity.messages.get(position).reMsgContent;
        Intent intent = new Intent();
        intent.putExtra("msgId", messageCenterActivity.emptyText);
        intent.putExtra("rmsgC", messageCenterActivity.extraText);
        intent.setClass(messageCenterActivity, DeleteMsgActivity.class);
        messageCenterActivity.startActivity(intent);
    }
}
