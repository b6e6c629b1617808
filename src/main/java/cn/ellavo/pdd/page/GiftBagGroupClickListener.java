/*
 * When a package header is tapped, copies that CategoryGroupBean's fields into GiftBag's header
 * fields and redraws the header through bindHeader.
 */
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
        // The mapping is: goodsName gets actId, goodsPrice gets packagePrice, originalPrice gets
        // subtotal, savedAmount gets saving and priceLabel gets actName.
        bag.goodsName = ((CategoryGroupBean) bag.packageGoods.get(i)).actId.toString();
        bag.goodsPrice = ((CategoryGroupBean) bag.packageGoods.get(i)).packagePrice.toString();
        bag.originalPrice = ((CategoryGroupBean) bag.packageGoods.get(i)).subtotal.toString();
        bag.savedAmount = ((CategoryGroupBean) bag.packageGoods.get(i)).saving.toString();
        bag.priceLabel = ((CategoryGroupBean) bag.packageGoods.get(i)).actName.toString();
        bag.bindHeader();
        // Returning false lets the list still expand or collapse the tapped group.
        return false;
    }
}
