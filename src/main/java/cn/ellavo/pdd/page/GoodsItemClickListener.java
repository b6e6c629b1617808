/*
 * Item click handler for the goods list that opens ClassificationGoodsCart for the tapped goods,
 * passing its goodsId as the id extra. position indexes goodsList directly, so the list must stay
 * in the adapter's order.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final Classificationgoods goods;

    GoodsItemClickListener(Classificationgoods goods) {
        this.goods = goods;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        goods.intent = new Intent();
        goods.intent.putExtra("id", goods.goodsList.get(position).goodsId);
        goods.intent.setClass(goods, ClassificationGoodsCart.class);
        goods.startActivity(goods.intent);
    }
}
