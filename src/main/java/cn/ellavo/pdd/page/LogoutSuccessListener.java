package cn.ellavo.pdd.page;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley success callback for the gift bag'errcode add-package-to-cart request; the response must already be a JSONObject.
 */
class LogoutSuccessListener implements Response.Listener {
    final GiftBagAddClickListener owner;

    LogoutSuccessListener(GiftBagAddClickListener giftbagaddclicklistener) {
        owner = giftbagaddclicklistener;
    }

    @Override
    public void onResponse(Object obj) {
        handleLogoutResponse((JSONObject) obj);
    }

    public void handleLogoutResponse(JSONObject jsonobject) {
        try {
            String errcode = jsonobject.getString("errcode");
            String errorMessage = jsonobject.optString("errorMessage");
            // An errcode of "1" shows the server message and the package is not added.
            if (errcode.equals("1")) {
                Toast.makeText(owner.Owner, errorMessage, Toast.LENGTH_LONG).show();
            } else {
                // Any other code clears the login flag, moves to tab index 3 and closes every
                // activity except home.
                SharedPreferences.Editor editor = owner.Owner.userPrefs.edit();
                editor.putBoolean("login2", false);
                editor.commit();
                owner.Owner.app.getTabHost().setCurrentTab(3);
                owner.Owner.app.getRadioTab4().setChecked(true);
                AppClose.getInstance().finishAllExceptHome();
            }
        } catch (JSONException jsonexception) {
            jsonexception.printStackTrace();
        }
    }
}
