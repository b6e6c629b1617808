/*
 * Handles the reply to a cart submit. An empty "errorMessage" means success, and "data.sucess"
 * then decides the result. On success, cart.url picks the outcome: "cart" shows a toast and sets
 * b1, while "cart2" resets search state and opens the fourth tab. Errors are shown as a toast and
 * may open the shortage popup.
 */
package cn.ellavo.pdd.page;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CartSubmitListener implements Response.Listener<JSONObject> {
	final ClassificationGoodsCart cart;
	/**
	 * The view that was clicked, kept so the shortage popup can be anchored to it.
	 */
	private final View view;

	CartSubmitListener(ClassificationGoodsCart cart, View view) {
		super();
		this.cart = cart;
		this.view = view;
	}

	@Override
	public void onResponse(JSONObject response) {
		parseSubmitResult(response);
	}

	public void parseSubmitResult(JSONObject response) {
		try {
			// Success is signalled only by an empty errorMessage string. A missing key throws and
			// is only logged.
			if (response.getString("errorMessage").equals("")) {
				// 正确
				JSONObject data = response.getJSONObject("data");
				String sucess = data.getString("sucess");
				// Only the exact string "true" counts as success; any other value is shown to the
				// user as the toast text.
				if (sucess.equals("true")) {
					// If url is neither "cart" nor "cart2", a successful reply has no visible
					// effect.
					if (cart.url.equals("cart")) {
						Toast.makeText(cart, "已添加购物车！", 500).show();
						cart.b1 = true;
					} else if (cart.url.equals("cart2")) {
						cart.u.remove("searchName");
						cart.u.putBoolean("login2", false);
						cart.u.remove("brand_id");
						cart.u.remove("brand_name");
						cart.u.commit();
						cart.app.getTabHost().setCurrentTab(2);
						cart.app.getTabHost().setCurrentTab(3);
						cart.app.getRadioTab4().setChecked(true);
						AppClose.getInstance().finishAllExceptHome();
					}
				} else {
					Toast.makeText(cart, sucess, Toast.LENGTH_LONG).show();
				}
			} else {
				// 错误
				Toast.makeText(cart, response.getString("errorMessage"), Toast.LENGTH_LONG).show();
				// Only an error whose text contains "不足" opens the popup, after the toast has
				// already been shown.
				if (response.getString("errorMessage").contains("不足")) {
					// 弹出
					cart.popup(view);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
