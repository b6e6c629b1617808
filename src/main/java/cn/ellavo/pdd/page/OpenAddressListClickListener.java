/*
 * Opens AddressListActivity with an explicit intent when the attached view is clicked, the same
 * screen shown when an address response has errcode "1".
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;

/**
 * 打开地址列表点击事件监听器
 */
class OpenAddressListClickListener implements View.OnClickListener {
    final AccountActivity activity;

    OpenAddressListClickListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(activity, AddressListActivity.class);
        activity.startActivity(intent);
    }
}
