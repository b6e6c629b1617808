package cn.ellavo.pdd.page;

import android.view.View;

// 购物车数量增加监听器
class CartQuantityPlusListener implements View.OnClickListener {
    final ShoppingCartActivity.CartAdapter adapter;
    private final ShoppingCartActivity.CartItemHolder holder;
    private final int position;

    CartQuantityPlusListener(ShoppingCartActivity.CartAdapter adapter, ShoppingCartActivity.CartItemHolder h, int p) {
        this.adapter = adapter;
        this.holder = h;
        this.position = p;
    }

    @Override
    public void onClick(View v) {
        // Parses the field the same way as the minus button.
        if (!holder.numberInput.getText().toString().equals("")) {
            adapter.activity.cartCount = Integer.valueOf(holder.numberInput.getText().toString());
        }
        // No upper bound applies, e.g. 5 becomes 6, and every click sends an update for this row.
        int count = ++adapter.activity.cartCount;
        holder.numberInput.setText(String.valueOf(count));
        adapter.activity.buyNumber = holder.numberInput.getText().toString();
        adapter.activity.recId = adapter.activity.cartItems.get(position).recId;
        adapter.activity.updateCartNumber();
    }
}
