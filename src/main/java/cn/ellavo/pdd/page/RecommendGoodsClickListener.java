/*
 * Item click handler for the recommended goods list that opens a new goods detail page for the
 * tapped item.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * 商品详情 推荐商品点击监听器
 *
 */
class RecommendGoodsClickListener implements AdapterView.OnItemClickListener {
    final ClassificationGoodsCart cart;

    RecommendGoodsClickListener(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        cart.intent = new Intent();
        cart.intent.putExtra("id", cart.jTList.get(position).goodsId);
        cart.intent.setClass(cart, ClassificationGoodsCart.class);
        cart.startActivity(cart.intent);
        // Finishing the current detail page keeps a single detail page on the back stack while
        // moving from one recommendation to the next.
        cart.finish();
    }
}
