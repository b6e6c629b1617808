/*
 * Cancel button for the cart delete confirmation built by CartDeleteClickListener2; it only closes
 * the dialog, so no delete request is sent.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;

// 购物车删除取消按钮监听器
class CartDeleteCancelListener2 implements DialogInterface.OnClickListener {
    final CartDeleteClickListener2 parentListener;

    CartDeleteCancelListener2(CartDeleteClickListener2 listener) {
        this.parentListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
