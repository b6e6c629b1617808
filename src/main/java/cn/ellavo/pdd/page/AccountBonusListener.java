/*
 * Turns a bonus-list response into the coupon choices on the account screen. It rebuilds
 * Owner.shippingItems and fills it only when the server allows coupons. It then wraps the list in
 * a new ShippingAdapter and installs that adapter on couponsGrid. The grid also gets a click
 * listener that is given this handler.
 */
package cn.ellavo.pdd.page;

import android.view.View;

import cn.ellavo.pdd.page.Bean.MerchantBean;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class AccountBonusListener implements Response.Listener<JSONObject> {
    final AccountActivity Owner;

    AccountBonusListener(AccountActivity Owner) {
        this.Owner = Owner;
    }

    @Override
    public void onResponse(JSONObject response) {
        parseBonusList(response);
    }

    public void parseBonusList(JSONObject response) {
        // The list is replaced before parsing, so a failed or disallowed response leaves an empty
        // list rather than entries from an earlier response.
        Owner.shippingItems = new ArrayList<MerchantBean>();
        try {
            String response2 = response.getString("data");
            JSONObject jsonObject = new JSONObject(response2);
            String is_use = jsonObject.getString("allow");
            // Only an allow value equal to the string "1" shows the grid and adds entries; any
            // other value leaves the list empty.
            if (is_use.equals("1")) {
                Owner.couponsGrid.setVisibility(View.VISIBLE);
                JSONArray jsonArray = jsonObject.getJSONArray("bonus_list");
                // One extra pass adds the opt-out row. With two bonuses the loop runs three times,
                // and index 2 becomes the "no coupon" entry.
                int count = jsonArray.length() + 1;
                for (int i = 0; i < count; i++) {
                    MerchantBean bean = new MerchantBean();
                    if (i == jsonArray.length()) {
                        // The last row is a fixed "don't use a coupon" choice with id "0" and zero
                        // amounts.
                        bean.id = "0";
                        bean.name = "不使用优惠券";
                        bean.logo = "0.0";
                        bean.address = "¥0.00";
                    } else {
                        // Each bean field takes a bonus value: name gets type_name, logo gets
                        // type_money and address gets the formatted bonus amount.
                        bean.id = jsonArray.getJSONObject(i).getString("bonus_id");
                        bean.name = jsonArray.getJSONObject(i).getString("type_name");
                        bean.logo = jsonArray.getJSONObject(i).getString("type_money");
                        bean.address = jsonArray.getJSONObject(i).getString("bonus_money_formated");
                    }
                    Owner.shippingItems.add(bean);
                }

            }

        } catch (Exception e) {
        }
        Owner.shippingAdapter = Owner.new ShippingAdapter(Owner,
                Owner.shippingItems);
        if (Owner.couponsGrid != null) {
            Owner.couponsGrid.setAdapter(null);
            Owner.couponsGrid.setAdapter(Owner.shippingAdapter);
        }

        Owner.couponsGrid.setOnItemClickListener(new BusinessItemClickListener(this));
    }

}
