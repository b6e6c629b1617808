/*
 * "+" handler for the purchase quantity. It reads the typed number into position, increments it,
 * writes the new value back as the text and as buyNumber, and then asks the screen to recompute
 * the price through getPrict.
 */
package cn.ellavo.pdd.page;

import android.view.View;

class QuantityIncreaseClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	QuantityIncreaseClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		if (!cart.textedit.getText().toString().equals("")) {
			// An empty field keeps the previous position. Non-numeric text makes Integer.valueOf
			// throw an uncaught NumberFormatException.
			cart.position = Integer.valueOf(cart.textedit.getText().toString());
		}
		// Pre-increment, so a field showing "3" becomes 4, and buyNumber becomes "4".
		cart.textedit.setText(String.valueOf(++ cart.position));
		cart.buyNumber = cart.textedit.getText().toString();
		cart.getPrict();
	}

}
