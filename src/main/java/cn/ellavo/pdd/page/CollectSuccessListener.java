/*
 * Success listener for the add-to-favourites request. It sets b2 true, shows the filled icon, and
 * shows the server's "errorMessage" as a toast.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import cn.ellavo.pdd.R;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class CollectSuccessListener implements Response.Listener<JSONObject> {
	final CollectToggleClickListener holder;

	CollectSuccessListener(CollectToggleClickListener holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onResponse(JSONObject response) {
		onCollectSuccess(response);
	}

	public void onCollectSuccess(JSONObject response) {
		try {
			// b2 and the icon are updated before errorMessage is read. If that key is missing, the
			// state still flips and only the toast is skipped.
			holder.cart.b2 = true;
			holder.cart.boxImageView.setImageResource(R.drawable.goodscart3);
			Toast.makeText(holder.cart, response.getString("errorMessage"), 2000).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
