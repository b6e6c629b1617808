/*
 * Click handler for a cart row's delete control. It opens a confirmation dialog whose confirm
 * button passes the row position on to CartDeleteConfirmListener2.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 购物车删除确认对话框监听器
class CartDeleteClickListener2 implements View.OnClickListener {
    final ShoppingCartActivity.CartAdapter adapter;
    private final int position;

    CartDeleteClickListener2(ShoppingCartActivity.CartAdapter adapter, int p) {
        this.adapter = adapter;
        this.position = p;
    }

    @Override
    public void onClick(View v) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(v.getContext());
        // setCancelable(false) stops back presses and outside touches from closing the dialog, so
        // one of the two buttons must be chosen.
        builder.setMessage("你要确定删除吗？").setCancelable(false).
                setPositiveButton("确定", new CartDeleteConfirmListener2(this, position)).
                setNegativeButton("取消", new CartDeleteCancelListener2(this));
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
