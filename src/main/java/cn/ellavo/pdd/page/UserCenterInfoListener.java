/*
 * Fills UserCenterActivity's name and grade views from the account-info response: user_name goes
 * to userInfoView, and rank_name plus the 会员 suffix goes to userGradeView.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

// 账户信息请求监听器
class UserCenterInfoListener implements Response.Listener {
    final UserCenterActivity activity;

    UserCenterInfoListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object arg0) {
        updateUserInfo((JSONObject) arg0);
    }

    public void updateUserInfo(JSONObject jsonObj) {
        JSONObject jsonObject;
        try {
            // If either view is null, the response is ignored. A missing key is only printed, and
            // the name may already be set when rank_name is missing.
            if (activity.userInfoView != null && activity.userGradeView != null) {
                jsonObject = jsonObj.getJSONObject("data");
                activity.userInfoView.setText(jsonObject.getString("user_name"));
                activity.userGradeView.setText(new StringBuilder(String.valueOf(jsonObject.getString("rank_name"))).append("会员").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
