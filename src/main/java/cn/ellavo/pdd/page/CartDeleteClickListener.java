/*
 * Asks before deleting the cart row at position. The positive button hands position to
 * CartDeleteConfirmListener, which sends the request, and the negative button only cancels.
 */
package cn.ellavo.pdd.page;

import android.app.AlertDialog;
import android.view.View;

class CartDeleteClickListener implements View.OnClickListener {
    final CartItemClickListener owner;
    private final int position;

    CartDeleteClickListener(CartItemClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext());
        String message = "你要确定删除吗？";
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // one of the two buttons must be chosen.
        builder.setMessage(message)
                .setCancelable(false)
                .setPositiveButton("确定", new CartDeleteConfirmListener(this, position))
                .setNegativeButton("取消", new CartDeleteCancelListener(this));
        AlertDialog alert = builder.create();
        alert.show();
    }
}
