/*
 * Confirm button of the delete dialog on AddressListActivity. It posts a delete request for the
 * long-pressed address, and DeleteConfirmResponseListener then reloads the list.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;
import android.widget.TextView;

import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

	final AddressLongClickListener owner;

	DeleteConfirmListener(AddressLongClickListener owner, TextView addressIdTxt) {
		this.owner = owner;
		// Only the TextView is kept; its text is read when the user confirms, not when the dialog
		// was built.
		this.addressIdView = addressIdTxt;
	}

	private final TextView addressIdView;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The user id falls back to an empty string when "user_id" has never been stored.
		String uId = owner.activity.prefs.getString("user_id", "");
		String adrId = addressIdView.getText().toString();
		Map<String, String> isp2 = new HashMap<String, String>();
		isp2.put("uid", uId);
		isp2.put("id", adrId);

		JSONObject jsonObject2 = new JSONObject(isp2);
		JsonObjectRequest request = new JsonObjectRequest(Method.POST, owner.activity.deleteUrl, jsonObject2, new DeleteConfirmResponseListener(this), new DeleteConfirmErrorListener(this));

		request.setTag("aladeleteAddress");

		Myapplication.getRequestQueue().add(request);
	}

}
