/*
 * Handles the "取消" button of the cart-delete dialog by cancelling the dialog, so no delete request
 * is sent.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;

class CartDeleteCancelListener implements DialogInterface.OnClickListener {

    final CartDeleteClickListener owner;

    CartDeleteCancelListener(CartDeleteClickListener  cartItemClickListener) {
        this.owner = cartItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
}
