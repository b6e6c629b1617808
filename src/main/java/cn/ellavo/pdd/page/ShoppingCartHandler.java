/*
 * Cart screen handler. Code 1, which CartUpdateTask posts, reloads the cart and then the discount.
 * Code 2 loads the best-goods list, and other codes do nothing.
 */
package cn.ellavo.pdd.page;

import android.os.Handler;
import android.os.Message;

class ShoppingCartHandler extends Handler {
    final ShoppingCartActivity owner;

    ShoppingCartHandler(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.loadCart();
                owner.loadDiscount();
                break;
            case 2:
                owner.loadBestGoods();
                break;
        }
        super.handleMessage(msg);
    }
}
