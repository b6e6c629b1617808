/*
 * Counts ticked gifts in GoodsGiftActivity by raising or lowering maxCount on each toggle, and
 * warns when that count passes the limit held in remark.
 */
package cn.ellavo.pdd.page;

import android.widget.CompoundButton;
import android.widget.Toast;

class GiftCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final GoodsGiftActivity.GiftListAdapter adapter;

    GiftCheckedChangeListener(GoodsGiftActivity.GiftListAdapter giftlistadapter) {
        adapter = giftlistadapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (flag) {
            adapter.activity.maxCount++;
        } else {
            adapter.activity.maxCount--;
        }
        // A remark of "0" means no limit. With remark 2, a third tick gives maxCount 3 and shows
        // the toast, but the tick stays. remark must be an integer string, or valueOf throws.
        if (adapter.activity.maxCount > Integer.valueOf(adapter.activity.remark).intValue() && !adapter.activity.remark.equals("0")) {
            Toast.makeText(adapter.activity, (new StringBuilder("抱歉，您最多只能选择")).append(adapter.activity.remark).append("个赠品").toString(), Toast.LENGTH_LONG).show();
        }
    }
}
