/*
 * Only afterTextChanged acts; the other two callbacks are left empty.
 */
package cn.ellavo.pdd.page;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the goods page's quantity field: a typed, non-empty quantity that differs from
 * buyNumber becomes the quantity to buy, and the price is asked for again.
 */
class TextChange implements TextWatcher {
	final ClassificationGoodsCart cart;

	TextChange(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		String num = s.toString();
		// Skipping empty text avoids a price request while the user clears the field. Skipping an
		// unchanged value avoids a repeat request when the same text is set again, for example by
		// setText.
		if (!num.equals("") && !num.equals(cart.buyNumber)) {
			cart.buyNumber = num;
			cart.getPrict();
		}
	}
}
