/*
 * Builds one message center page from a Volley response. The "data" string is parsed again as
 * JSON. Its "msglist" entries become MessageBean objects in a fresh messages list, and "pageinfo"
 * supplies the page count and current page. The method then attaches a new MessageCenterAdapter,
 * writes the page label and installs the next and previous page handlers. Those handlers read
 * currentPage, pageCount and pageNo from the activity, change pageNo and call loadMessages.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.MessageBean;
import cn.ellavo.pdd.page.adapter.MessageCenterAdapter;

class MessageCenterLoadListener implements Response.Listener<JSONObject> {
    final MessagecenterActivity messageCenterActivity;

    MessageCenterLoadListener(MessagecenterActivity context) {
        messageCenterActivity = context;
    }

    @Override
    public void onResponse(JSONObject msgListJson) {
        handleMessageList(msgListJson);
    }

    public void handleMessageList(JSONObject messageList) {
        // A fresh list each time means a page never keeps the previous page's messages.
        messageCenterActivity.messages = new ArrayList<MessageBean>();
        try {
            // "data" holds JSON as a string, so it is parsed a second time into dataObject.
            String data = messageList.getString("data");
            JSONObject dataObject = new JSONObject(data);
            JSONArray jsonArray = dataObject.getJSONArray("msglist");
            messageCenterActivity.pageCountText = dataObject.getJSONObject("pageinfo").getString("pagecount");
            messageCenterActivity.currentPageText = dataObject.getJSONObject("pageinfo").getString("nowpage");
            // pageIndex holds the number of messages on this page, not a page number; zero shows
            // the empty layout instead.
            messageCenterActivity.pageIndex = jsonArray.length();
            if (messageCenterActivity.pageIndex > 0) {
                messageCenterActivity.emptyLayout.setVisibility(View.GONE);
                for (int i = 0; i < messageCenterActivity.pageIndex; i++) {
                    MessageBean message = new MessageBean();
                    message.reUserName = jsonArray.getJSONObject(i).getString("re_user_name");
                    message.reMsgContent = jsonArray.getJSONObject(i).getString("re_msg_content");
                    message.msgContent = jsonArray.getJSONObject(i).getString("msg_content");
                    message.msgTime = jsonArray.getJSONObject(i).getString("msg_time");
                    message.msgType = jsonArray.getJSONObject(i).getString("msg_type");
                    message.msgTitle = jsonArray.getJSONObject(i).getString("msg_title");
                    message.msgId = jsonArray.getJSONObject(i).getString("msg_id");
                    messageCenterActivity.messages.add(message);
                }
            } else {
                messageCenterActivity.emptyLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        messageCenterActivity.messageAdapter = new MessageCenterAdapter(messageCenterActivity,
                messageCenterActivity.messages);
        // Clearing the adapter first makes the list drop its old rows before the new adapter is
        // set.
        messageCenterActivity.messageList.setAdapter(null);
        messageCenterActivity.messageList.setAdapter(messageCenterActivity.messageAdapter);
        // The label uses the requested pageNo and pageCountText, joined by a slash between two
        // fixed characters.
        messageCenterActivity.pageInput.setText("\u7b2c" + messageCenterActivity.pageNo + "/" + messageCenterActivity.pageCountText + "\u9875");
        // These parses are outside the try, so a non-numeric value throws here. For nowpage 2 and
        // pagecount 5, currentPage is 2 and pageCount is 5.
        messageCenterActivity.currentPage = Integer.valueOf(messageCenterActivity.currentPageText);
        messageCenterActivity.pageCount = Integer.valueOf(messageCenterActivity.pageCountText);
        // lastPageView moves forward and firstPageView moves back; new handlers replace the old
        // ones on each response.
        messageCenterActivity.lastPageView.setOnClickListener(new MessageCenterNextPageClickListener(this));
        messageCenterActivity.firstPageView.setOnClickListener(new MessageCenterPrevPageClickListener(this));
    }
}
