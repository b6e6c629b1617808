/*
 * String request whose form parameters come from the map given to the constructor. Volley calls
 * getParams when it builds a POST or PUT body, so these pairs are sent encoded as the request
 * body.
 */
package cn.ellavo.pdd.httpdate;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

class PostStringRequest extends StringRequest {
	private final Map	params;
	PostStringRequest(int method, String url, Response.Listener listener,
					  Response.ErrorListener errorListener, Map params) {
		super(method, url, listener, errorListener);
		this.params=params;
	}
	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return params;
	}

}
