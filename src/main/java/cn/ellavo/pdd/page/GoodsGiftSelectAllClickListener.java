/*
 * Toggles select-all for the gift list: it flips allChecked, switches the button text between the
 * two labels, and redraws through refreshGiftList.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

class GoodsGiftSelectAllClickListener implements View.OnClickListener {
    final GoodsGiftActivity activity;

    GoodsGiftSelectAllClickListener(GoodsGiftActivity giftactivity) {
        activity = giftactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.giftItems != null && activity.giftItems.size() != 0) {
            // When a limit is set and there are more gifts than it allows, both select and
            // deselect are refused. For example, remark 2 with totalCount 3 only shows the toast.
            // A remark of "0" skips the check.
            if (!activity.remark.equals("0") && activity.totalCount > Integer.valueOf(activity.remark).intValue()) {
                Toast.makeText(activity, (new StringBuilder("抱歉，您最多只能选择")).append(activity.remark).append("个赠品").toString(), Toast.LENGTH_LONG).show();
            } else if (!activity.allChecked) {
                activity.allChecked = true;
                activity.checkAllView.setText("取消");
                activity.refreshGiftList();
            } else {
                activity.allChecked = false;
                activity.checkAllView.setText("全选");
                activity.refreshGiftList();
            }
        }
    }
}
