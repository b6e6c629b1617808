/*
 * Moves the message center forward one page. While the last loaded page is below the page count,
 * it increments pageNo, requests messages again, re-enables the back control in grey and updates
 * the page label. On the last page it makes the forward control unclickable and only refreshes the
 * label.
 */
package cn.ellavo.pdd.page.usercenter;

import android.graphics.Color;
import android.view.View;

class MessageCenterNextPageClickListener implements View.OnClickListener {
    final MessageCenterLoadListener loadListener;

    MessageCenterNextPageClickListener(MessageCenterLoadListener context) {
        loadListener = context;
    }

    @Override
    public void onClick(View v) {
        // The test uses currentPage and pageCount from the last response, not pageNo. Current page
        // 2 of 5 passes, and pageNo goes to 3.
        if (loadListener.messageCenterActivity.currentPage < loadListener.messageCenterActivity.pageCount) {
            // pageNo is raised before loadMessages runs, so the request is for the next page.
            loadListener.messageCenterActivity.pageNo++;
            loadListener.messageCenterActivity.loadMessages();
            // Grey text marks the back control as usable again after leaving page 1.
            loadListener.messageCenterActivity.firstPageView.setTextColor(Color.parseColor("#666666"));
            loadListener.messageCenterActivity.firstPageView.setClickable(true);
            // The label shows the new pageNo at once, before the response arrives.
            loadListener.messageCenterActivity.pageInput.setText("\u7b2c" + loadListener.messageCenterActivity.pageNo + "/" + loadListener.messageCenterActivity.pageCountText + "\u9875");
        } else {
            loadListener.messageCenterActivity.lastPageView.setClickable(false);
            loadListener.messageCenterActivity.pageInput.setText("\u7b2c" + loadListener.messageCenterActivity.pageNo + "/" + loadListener.messageCenterActivity.pageCountText + "\u9875");
        }
    }
}
