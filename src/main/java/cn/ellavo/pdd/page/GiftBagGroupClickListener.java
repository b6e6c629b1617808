package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.ExpandableListView;

import cn.ellavo.pdd.page.vo.CategoryGroupBean;

class GiftBagGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final GiftBag bag;

    GiftBagGroupClickListener(GiftBag giftbag) {
        bag = giftbag;
    }

    @Override
    public boolean onGroupClick(ExpandableListView expandablelistview, View view, int i, long l) {
        // Copies the clicked group's name and prices into the activity; each is read through
        // toString(), so a null field throws.
        bag.goodsName = ((CategoryGroupBean) bag.packageGoods.get(i)).goodsName.toString();
        bag.goodsPrice = ((CategoryGroupBean) bag.packageGoods.get(i)).goodsPrice.toString();
        bag.originalPrice = ((CategoryGroupBean) bag.packageGoods.get(i)).originalPrice.toString();
        bag.savedAmount = ((CategoryGroupBean) bag.packageGoods.get(i)).savedAmount.toString();
        bag.priceLabel = ((CategoryGroupBean) bag.packageGoods.get(i)).priceLabel.toString();
        // Returning false lets the list still toggle the group.
        return false;
    }
}
