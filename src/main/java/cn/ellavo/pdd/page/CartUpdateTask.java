/*
 * Posts message code 1 to the activity's handler. ShoppingCartHandler answers that code by
 * reloading the cart and the discount.
 */
package cn.ellavo.pdd.page;

import android.os.Message;

class CartUpdateTask implements Runnable {
    final ShoppingCartActivity owner;

    CartUpdateTask(ShoppingCartActivity owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        owner.handler.sendMessage(message);
    }
}
