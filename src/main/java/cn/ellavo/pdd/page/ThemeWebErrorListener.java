/*
 * Volley error callback for ThemeWeb requests; it ignores every error, so failures are silent.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

	class ThemeWebErrorListener implements Response.ErrorListener {

		final ThemeWeb web;
		ThemeWebErrorListener(ThemeWeb themeweb)
		{
			web = themeweb;
		}

		@Override
		public void onErrorResponse(VolleyError error)
		{
		}
	}
