/*
 * Closes the UserWeb it holds by calling finish when the attached view is clicked.
 */
package cn.ellavo.pdd.page;

import android.view.View;

/**
 * 关闭按钮点击事件监听器
 */
class UserWebCloseListener implements View.OnClickListener {
    /** 关联的UserWeb实例 */
    final UserWeb web;
    
    UserWebCloseListener(UserWeb web) {
        this.web = web;
    }
    
    @Override
    public void onClick(View view) {
        web.finish();
    }
}
