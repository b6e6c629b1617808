/*
 * Handles the reply to the gift submission. An errcode of "1" shows the server's errorMessage and
 * keeps the screen open; any other errcode closes GoodsGiftActivity.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsGiftFinishResponseListener implements Response.Listener {
    final GoodsGiftActivity activity;

    GoodsGiftFinishResponseListener(GoodsGiftActivity giftactivity) {
        activity = giftactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleFinishResponse((JSONObject) obj);
    }

    public void handleFinishResponse(JSONObject jsonobject) {
        try {
            // A missing errcode throws JSONException, which is only logged, so the screen stays
            // open. optString gives an empty message when errorMessage is absent.
            String errcode = jsonobject.getString("errcode");
            String errorMessage = jsonobject.optString("errorMessage");
            if (errcode.equals("1")) {
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                activity.finish();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
