/*
 * Success listener for the cancel-favourite request. It sets b2 false, shows the empty icon, and
 * shows the server's "errorMessage" as a toast.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import cn.ellavo.pdd.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class UncollectSuccessListener implements Response.Listener<JSONObject> {
	final CollectToggleClickListener holder;

	UncollectSuccessListener(CollectToggleClickListener holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onResponse(JSONObject response) {
		onUncollectSuccess(response);
	}

	public void onUncollectSuccess(JSONObject response) {
		try {
			// b2 and the icon are updated before errorMessage is read. If that key is missing, the
			// state still flips and only the toast is skipped.
			holder.cart.b2 = false;
			holder.cart.boxImageView.setImageResource(R.drawable.goodscart4);
			Toast.makeText(holder.cart, response.getString("errorMessage"), 2000).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
