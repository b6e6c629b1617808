/*
 * Login button for UserCenterActivity that starts LoginActivity with an explicit intent carrying
 * no extras.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

// 登录按钮监听器
class UserCenterLoginListener implements View.OnClickListener {
    final UserCenterActivity activity;

    UserCenterLoginListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(activity, LoginActivity.class);
        activity.startActivity(intent);
    }
}
