/*
 * Volley error callback for the delete-message request: it shows the error's toString text in a
 * long toast and leaves the screen open.
 */
package cn.ellavo.pdd.page.usercenter;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class DeleteMsgErrorListener implements Response.ErrorListener {

	final DeleteMsgActivity activity;

	DeleteMsgErrorListener(DeleteMsgActivity activity) {
		this.activity = activity;
	}

    @Override  
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
    }
}
