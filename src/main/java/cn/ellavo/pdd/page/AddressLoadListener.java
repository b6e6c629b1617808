/*
 * Handles the address response for AccountActivity: an errcode of "1" sends the user to
 * AddressListActivity, otherwise the address object inside data is parsed, its address_id stored
 * on the activity and three of its fields shown in text views.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * 地址加载监听器
 */
class AddressLoadListener implements Response.Listener {
    final AccountActivity activity;

    AddressLoadListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseAddress((JSONObject) response);
    }

    /**
     * 解析地址数据
     *
     * @param json JSON响应
     */
    public void parseAddress(JSONObject json) {
        try {
            if (json.getString("errcode").equals("1")) {
                Intent intent = new Intent();
                intent.setClass(activity, AddressListActivity.class);
                activity.startActivity(intent);
            } else {
                String addressData = json.getString("data");
                JSONObject addr = new JSONObject(addressData);
                // Stored before the view check, so address_id is kept even when the text views are
                // null; a missing key stops the method silently, leaving any earlier fields
                // already set.
                activity.addressId = addr.getString("address_id");
                if (activity.adrNameText != null && activity.adrIdText != null && activity.adrPhoneText != null) {
                    activity.adrNameText.setText(addr.getString("address"));
                    activity.adrIdText.setText(addr.getString("consignee"));
                    activity.adrPhoneText.setText(addr.getString("mobile"));
                }
            }
        } catch (Exception ignored) {
        }
    }
}
