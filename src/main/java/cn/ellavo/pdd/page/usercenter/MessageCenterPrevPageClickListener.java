/*
 * Moves the message center back one page, mirroring the forward handler. On page 1 it disables the
 * back control and only rewrites the label. Otherwise it decrements pageNo, reloads, and
 * re-enables the forward control in grey.
 */
package cn.ellavo.pdd.page.usercenter;

import android.graphics.Color;
import android.view.View;

class MessageCenterPrevPageClickListener implements View.OnClickListener {
    final MessageCenterLoadListener loadListener;

    MessageCenterPrevPageClickListener(MessageCenterLoadListener context) {
        loadListener = context;
    }

    @Override
    public void onClick(View v) {
        // This tests the requested pageNo, not currentPage from the response as the forward
        // handler does.
        if (loadListener.messageCenterActivity.pageNo == 1) {
            loadListener.messageCenterActivity.firstPageView.setClickable(false);
            loadListener.messageCenterActivity.pageInput.setText("\u7b2c" + loadListener.messageCenterActivity.pageNo + "/" + loadListener.messageCenterActivity.pageCountText + "\u9875");
        } else {
            // From pageNo 3 this requests page 2, and the label then reads page 2.
            loadListener.messageCenterActivity.pageNo--;
            loadListener.messageCenterActivity.loadMessages();
            loadListener.messageCenterActivity.pageInput.setText("\u7b2c" + loadListener.messageCenterActivity.pageNo + "/" + loadListener.messageCenterActivity.pageCountText + "\u9875");
            loadListener.messageCenterActivity.lastPageView.setTextColor(Color.parseColor("#666666"));
            loadListener.messageCenterActivity.lastPageView.setClickable(true);
        }
    }
}
