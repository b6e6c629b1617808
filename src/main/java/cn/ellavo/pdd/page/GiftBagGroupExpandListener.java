/*
 * Keeps at most one gift package open: when group i expands, every other group counted by
 * packageAdapter is collapsed.
 */
package cn.ellavo.pdd.page;

import android.widget.ExpandableListView;

class GiftBagGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final GiftBag bag;

    GiftBagGroupExpandListener(GiftBag giftbag) {
        bag = giftbag;
    }

    @Override
    public void onGroupExpand(int i) {
        int j = 0;
        // The loop stops once j reaches getGroupCount(); with zero groups it returns at once.
        do {
            if (j >= bag.packageAdapter.getGroupCount()) {
                return;
            }
            if (i != j) {
                bag.giftList.collapseGroup(j);
            }
            j++;
        } while (true);
    }
}
