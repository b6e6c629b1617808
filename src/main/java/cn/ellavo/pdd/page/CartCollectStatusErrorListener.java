/*
 * Volley error listener for the cart screen. Its callback is empty, so a failed request changes no
 * state and shows no message.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CartCollectStatusErrorListener implements Response.ErrorListener {
	final ClassificationGoodsCart cart;

	CartCollectStatusErrorListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
	}
}
