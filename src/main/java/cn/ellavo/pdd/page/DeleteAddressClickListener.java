/*
 * Positive dialog button on AddAddressActivity that posts a delete request for the address being
 * edited; the paired listeners handle the reply.
 */
package cn.ellavo.pdd.page;

import android.content.DialogInterface;

import cn.ellavo.pdd.httpdate.Myapplication;

import com.android.volley.Request.Method;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class DeleteAddressClickListener implements DialogInterface.OnClickListener {

	final AddAddressActivity activity;

	DeleteAddressClickListener(AddAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The JSON body carries the activity's userId as "uid" and its addressId as "id".
		Map<String, String> isp2 = new HashMap<String, String>();
		isp2.put("uid", activity.userId);
		isp2.put("id", activity.addressId);

		JSONObject jsonObject2 = new JSONObject(isp2);

		JsonObjectRequest request = new JsonObjectRequest(Method.POST, activity.deleteUrl, jsonObject2,
				new DeleteAddressResponseListener(this), new DeleteAddressErrorListener(this));

		// The tag lets the shared queue cancel these requests as a group.
		request.setTag("adddeleteAddress");

		Myapplication.getRequestQueue().add(request);
	}

}
