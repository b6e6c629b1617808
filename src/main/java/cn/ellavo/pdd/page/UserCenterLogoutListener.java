/*
 * Logout button: it removes the stored login keys from UserCenterActivity's preferences and
 * switches to the first tab with its radio checked. It then hides the title view and calls
 * isNetworkAvailable on HomePageActivity.instance.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 登出按钮监听器
class UserCenterLogoutListener implements View.OnClickListener {
    final UserCenterActivity activity;

    UserCenterLogoutListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Eight keys are removed, and the edits take effect only at the commit below, before any
        // tab switch.
        activity.prefsEditor.remove("pw");
        activity.prefsEditor.remove("name");
        activity.prefsEditor.remove("user_id");
        activity.prefsEditor.remove("brand_id");
        activity.prefsEditor.remove("user_grade");
        activity.prefsEditor.remove("login2");
        activity.prefsEditor.remove("login");
        activity.prefsEditor.remove("json");
        activity.prefsEditor.commit();
        activity.app.getTabHost().setCurrentTab(0);
        activity.app.getRadioTab1().setChecked(true);
        activity.app.getTitleView().setVisibility(View.GONE);
        HomePageActivity.instance.isNetworkAvailable();
    }
}
