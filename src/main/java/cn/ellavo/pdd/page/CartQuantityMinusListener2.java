/*
 * Minus button for a cart row: it reads the quantity field into the activity's itemPosition,
 * lowers it by one and sends the new count with updateCartNumber.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 购物车数量减少监听器
class CartQuantityMinusListener2 implements View.OnClickListener {
    final ShoppingCartActivity.CartAdapter adapter;
    private final ShoppingCartActivity.ItemHolder holder;
    private final int position;

    CartQuantityMinusListener2(ShoppingCartActivity.CartAdapter adapter, ShoppingCartActivity.ItemHolder h, int p) {
        this.adapter = adapter;
        this.holder = h;
        this.position = p;
    }

    @Override
    public void onClick(View v) {
        // Empty text keeps the previous itemPosition, which is one field shared by all rows.
        // Non-digit text makes Integer.valueOf throw.
        if (!holder.etShopNum.getText().toString().equals("")) {
            adapter.activity.itemPosition = Integer.valueOf(holder.etShopNum.getText().toString());
        }
        // At 1 or less, the field is reset to "1" and no update is sent. For example, text "3"
        // becomes 2, which sets buyNumber to "2" and recId to this row's, then calls
        // updateCartNumber.
        if (adapter.activity.itemPosition <= 1) {
            holder.etShopNum.setText("1");
        } else {
            int count = --adapter.activity.itemPosition;
            holder.etShopNum.setText(String.valueOf(count));
            adapter.activity.buyNumber = holder.etShopNum.getText().toString();
            adapter.activity.recId = adapter.activity.cltList.get(position).recId;
            adapter.activity.updateCartNumber();
        }
    }
}
