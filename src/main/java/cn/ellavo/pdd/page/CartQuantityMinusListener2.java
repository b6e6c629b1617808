package cn.ellavo.pdd.page;

import android.view.View;

// 购物车数量减少监听器
class CartQuantityMinusListener2 implements View.OnClickListener {
    final ShoppingCartActivity.CartAdapter adapter;
    private final ShoppingCartActivity.CartItemHolder holder;
    private final int position;

    CartQuantityMinusListener2(ShoppingCartActivity.CartAdapter adapter, ShoppingCartActivity.CartItemHolder h, int p) {
        this.adapter = adapter;
        this.holder = h;
        this.position = p;
    }

    @Override
    public void onClick(View v) {
        // Empty text keeps the previous cartCount, which is one field shared by all rows.
        // Non-digit text makes Integer.valueOf throw.
        if (!holder.numberInput.getText().toString().equals("")) {
            adapter.activity.cartCount = Integer.valueOf(holder.numberInput.getText().toString());
        }
        // The floor is 1. At 1 or below, the field is reset to "1" and no update is sent. For
        // example, 3 becomes 2 and is sent.
        if (adapter.activity.cartCount <= 1) {
            holder.numberInput.setText("1");
        } else {
            int count = --adapter.activity.cartCount;
            holder.numberInput.setText(String.valueOf(count));
            // buyNumber and recId are set for this row before updateCartNumber runs.
            adapter.activity.buyNumber = holder.numberInput.getText().toString();
            adapter.activity.recId = adapter.activity.cartItems.get(position).recId;
            adapter.activity.updateCartNumber();
        }
    }
}
