/*
 * Decrement handler for the quantity field on the goods detail page. It keeps the quantity at
 * least 1 and re-queries the price after each real change.
 */
package cn.ellavo.pdd.page;

import android.view.View;

/**
 * 商品详情页面 数量减少点击监听器
 *
 */
class CartQuantityMinusListener implements View.OnClickListener {
    final ClassificationGoodsCart cart;

    CartQuantityMinusListener(ClassificationGoodsCart cart) {
        this.cart = cart;
    }

    @Override
    public void onClick(View v) {
        // 如果当前可编辑值不为空，则更新内部数量
        if (!cart.textedit.getText().toString().equals("")) {
            cart.position = Integer.valueOf(cart.textedit.getText().toString());
        }
        // Example: text "3" gives position 3, the field becomes "2", buyNumber becomes "2" and
        // getPrict() runs. At 1 or below, the field is reset to "1" and no price call is made.
        if (cart.position <= 1) {
            cart.textedit.setText("1");
        } else {
            cart.textedit.setText(String.valueOf(--cart.position));
            cart.buyNumber = cart.textedit.getText().toString();
            cart.getPrict();
        }
    }
}
