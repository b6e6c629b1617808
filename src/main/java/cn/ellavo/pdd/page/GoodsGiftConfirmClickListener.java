/*
 * Builds giftNote from the ticked gift rows and then calls submitGift. Each ticked ContactBean
 * adds name|address and a comma. With no items the note stays empty, but submitGift still runs.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.page.Bean.ContactBean;

class GoodsGiftConfirmClickListener implements View.OnClickListener {
    final GoodsGiftActivity activity;

    GoodsGiftConfirmClickListener(GoodsGiftActivity giftactivity) {
        activity = giftactivity;
    }

    @Override
    public void onClick(View view) {
        activity.giftNote = "";
        if (activity.giftItems != null && activity.giftItems.size() != 0) {
            for (int i = 0; i < activity.giftItems.size(); i++) {
                // The tick is read from the adapter, which keeps it for every row, shown or not.
                if (activity.giftAdapter.isTicked(i)) {
                    // Here name holds the gift id and address its num, as
                    // GoodsGiftLoadResponseListener fills them.
                    activity.giftNote += ((ContactBean) activity.giftItems.get(i)).name.toString() + "|" + ((ContactBean) activity.giftItems.get(i)).address.toString() + ",";
                }
            }
            // Drops the trailing comma, e.g. "12|1," becomes "12|1".
            if (activity.giftNote.length() > 2) {
                activity.giftNote = activity.giftNote.substring(0, -1 + activity.giftNote.length());
            }
        }
        activity.submitGift();
    }
}
