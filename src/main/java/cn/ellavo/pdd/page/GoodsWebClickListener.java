/*
 * Click handler on the goods detail page that opens ClassificationGoodsCartWeb with the current
 * goods id in the goodsId extra. The detail page is not finished and stays on the back stack.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

/**
 * 商品详情Web图文详情点击事件
 *
 */
class GoodsWebClickListener implements View.OnClickListener {
    final ClassificationGoodsCart cart;

    GoodsWebClickListener(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("goodsId", cart.goodsId);
        intent.setClass(cart, ClassificationGoodsCartWeb.class);
        cart.startActivity(intent);
    }
}
