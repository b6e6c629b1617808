/*
 * Plus button for a cart row: it parses the quantity field into the activity's itemPosition, adds
 * one, writes it back and sends it with updateCartNumber.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 购物车数量增加监听器
class CartQuantityPlusListener implements View.OnClickListener {
    final ShoppingCartActivity.CartAdapter adapter;
    private final ShoppingCartActivity.ItemHolder holder;
    private final int position;

    CartQuantityPlusListener(ShoppingCartActivity.CartAdapter adapter, ShoppingCartActivity.ItemHolder h, int p) {
        this.adapter = adapter;
        this.holder = h;
        this.position = p;
    }

    @Override
    public void onClick(View v) {
        // With empty text, the last itemPosition from any row is reused. For example, "4" gives 5,
        // so buyNumber becomes "5" and recId is this row's cltList entry.
        if (!holder.etShopNum.getText().toString().equals("")) {
            adapter.activity.itemPosition = Integer.valueOf(holder.etShopNum.getText().toString());
        }
        int count = ++adapter.activity.itemPosition;
        holder.etShopNum.setText(String.valueOf(count));
        adapter.activity.buyNumber = holder.etShopNum.getText().toString();
        adapter.activity.recId = adapter.activity.cltList.get(position).recId;
        adapter.activity.updateCartNumber();
    }
}
