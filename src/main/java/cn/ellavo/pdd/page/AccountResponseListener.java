/*
 * Volley success callback for AccountActivity that forwards each JSON response to parseResponse,
 * whose body reads nothing, so the activity stays unchanged.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONObject;

class AccountResponseListener implements Response.Listener<JSONObject> {
    final AccountActivity activity;

    AccountResponseListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseResponse(response);
    }

    public void parseResponse(JSONObject jsonObject) {

    }
}
