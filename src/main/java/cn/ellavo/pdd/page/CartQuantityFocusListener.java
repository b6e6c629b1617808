/*
 * Focus listener for a cart row's quantity field: each time the field gains focus, it adds a new
 * CartQuantityTextWatcher for that row, without removing earlier ones, so watchers accumulate.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 购物车数量焦点监听器
class CartQuantityFocusListener implements View.OnFocusChangeListener {
    final ShoppingCartActivity.CartAdapter adapter;
    private final ShoppingCartActivity.ItemHolder holder;
    private final int position;

    CartQuantityFocusListener(ShoppingCartActivity.CartAdapter adapter, ShoppingCartActivity.ItemHolder h, int p) {
        this.adapter = adapter;
        this.holder = h;
        this.position = p;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.etShopNum.addTextChangedListener(new CartQuantityTextWatcher(this, position));
        }
    }
}
