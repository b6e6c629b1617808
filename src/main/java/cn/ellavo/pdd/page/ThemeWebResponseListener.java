/*
 * Shows the server's reply to a ThemeWeb request. An errcode of "1" gives a long toast with
 * errorMessage; any other errcode gives a non-cancelable titled alert with one dismiss button.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

	class ThemeWebResponseListener implements Response.Listener {

		final ThemeWeb web;
		ThemeWebResponseListener(ThemeWeb themeweb)
		{
			web = themeweb;
		}

		@Override
		public void onResponse(Object arg0)
		{
			showServerMessage((JSONObject) arg0);
		}

		public void showServerMessage(JSONObject jobject)
		{
			// Prints the coupon URL, rebuilt from couponUrl, userId and couponId, to standard
			// output; it does not affect the reply handling.
			System.out.println(new StringBuilder(String.valueOf(web.couponUrl)).append(web.userId).append("&cid=").append(web
					.couponId).toString());
			try
			{
				// A missing errcode or errorMessage throws JSONException, which is only printed,
				// so the user sees nothing.
				if(jobject.getString("errcode").equals("1"))
					Toast.makeText(web, jobject.getString("errorMessage"), Toast.LENGTH_LONG).show();
				else
				{
					android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(web);
					builder.setMessage(jobject.getString("errorMessage")).setCancelable(false).
							setTitle("提示：").
							setNegativeButton("确定",new AlertDismissListener(this));
					android.app.AlertDialog alert = builder.create();
					alert.show();
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}
