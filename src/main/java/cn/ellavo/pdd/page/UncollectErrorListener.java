/*
 * Volley error listener for the cancel-favourite request. Its callback is empty, so b2 and the
 * filled icon stay unchanged.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class UncollectErrorListener implements Response.ErrorListener {
	final CollectToggleClickListener holder;

	UncollectErrorListener(CollectToggleClickListener holder) {
		super();
		this.holder = holder;
	}

	@Override
	public void onErrorResponse(VolleyError error) {

	}
}
