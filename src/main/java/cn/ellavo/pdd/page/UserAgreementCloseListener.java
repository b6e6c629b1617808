/*
 * Close button handler for UserAgreement that only finishes the activity on click.
 */
package cn.ellavo.pdd.page;

import android.view.View;

// 关闭按钮监听器
class UserAgreementCloseListener implements View.OnClickListener {
    final UserAgreement activity;

    UserAgreementCloseListener(UserAgreement activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
