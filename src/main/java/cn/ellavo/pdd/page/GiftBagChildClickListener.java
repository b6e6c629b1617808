/*
 * Opens ClassificationGoodsCart for a goods row inside an expanded gift package. Group index i
 * picks the CategoryGroupBean in bag.packageGoods, child index j picks a map in its goodsList, and
 * that map's goods_id is passed as the extra id.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import cn.ellavo.pdd.page.vo.CategoryGroupBean;

class GiftBagChildClickListener implements ExpandableListView.OnChildClickListener {
    final GiftBag bag;

    GiftBagChildClickListener(GiftBag giftbag) {
        bag = giftbag;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
        Intent intent = new Intent();
        intent.putExtra("id", ((CategoryGroupBean) bag.packageGoods.get(i)).goodsList.get(j).get("goods_id").toString());
        intent.setClass(bag, ClassificationGoodsCart.class);
        bag.startActivity(intent);
        // Returning false leaves the click unconsumed.
        return false;
    }
}
