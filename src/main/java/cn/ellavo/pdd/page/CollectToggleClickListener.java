/*
 * Favourite toggle on the goods-cart screen. A signed-in user sends a GET request, and its success
 * and error listeners are chosen by b2. A user whose userId is "0" is sent to LoginActivity with
 * the goods id, and the screen finishes.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

class CollectToggleClickListener implements View.OnClickListener {
	final ClassificationGoodsCart cart;

	CollectToggleClickListener(ClassificationGoodsCart cart) {
		super();
		this.cart = cart;
	}

	@Override
	public void onClick(View view) {
		if (!cart.userId.equals("0")) {
			// Both branches send this same addcollect URL; only the listener pair differs, so the
			// local b2 decides which outcome the screen assumes.
			String collectUrl = ApiConfig.baseUrl + "index.php?c=goods&a=addcollect&id=" + cart.goodsId + "&uid=" + cart.userId + "&cityid=" + cart.cityId;
			if (cart.b2) {
				// 已收藏，取消！
				JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, collectUrl, null, new UncollectSuccessListener(this), new UncollectErrorListener(this));
				// The "collection" tag lets these requests be cancelled as a group through the
				// request queue.
				jsonRequest.setTag("collection");
				Myapplication.getRequestQueue().add(jsonRequest);
			} else {
				// 未收藏，收藏！
				JsonObjectRequest jsonRequest = new JsonObjectRequest(Request.Method.GET, collectUrl, null, new CollectSuccessListener(this), new CollectErrorListener(this));
				jsonRequest.setTag("collection");
				Myapplication.getRequestQueue().add(jsonRequest);
			}
		} else {
			{
				Intent mIntent = new Intent();
				// goodsID and the "cartlogin" marker go to the login screen, and this screen
				// finishes.
				mIntent.putExtra("goodsID", cart.goodsId);
				mIntent.putExtra("cartlogin", "cartlogin");
				mIntent.setClass(cart, LoginActivity.class);
				cart.startActivity(mIntent);
				cart.finish();
			}
		}
	}
}
