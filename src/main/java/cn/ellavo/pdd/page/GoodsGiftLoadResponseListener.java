/*
 * Parses the gift-activity reply into ContactBean rows for GoodsGiftActivity and binds them to its
 * list. Only an entry whose act_id equals activity.actId adds rows: its act_type_ext becomes
 * remark, the length of its gift array becomes totalCount, and each gift fills one bean. The
 * adapter is built even after an errcode "1" reply or an exception, so the list then shows
 * whatever was parsed.
 */
package cn.ellavo.pdd.page;

import android.widget.Toast;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.ContactBean;

class GoodsGiftLoadResponseListener implements Response.Listener {
    final GoodsGiftActivity activity;

    GoodsGiftLoadResponseListener(GoodsGiftActivity giftactivity) {
        activity = giftactivity;
    }

    @Override
    public void onResponse(Object obj) {
        handleGoodsGiftResponse((JSONObject) obj);
    }

    public void handleGoodsGiftResponse(JSONObject jsonobject) {
        // The list is reset first, so an errcode "1" reply gives an empty list and a parse failure
        // gives a partial one, never the previous contents.
        activity.giftItems = new ArrayList();
        try {
            if (jsonobject.getString("errcode").equals("1")) {
                Toast.makeText(activity, jsonobject.getString("errorMessage"), Toast.LENGTH_LONG).show();
            } else {
                JSONArray jsonarray = jsonobject.getJSONArray("data");
                // checkedCount is set to the number of entries in data and bounds the loop over
                // them.
                activity.checkedCount = jsonarray.length();
                for (int j = 0; j < activity.checkedCount; j++) {
                    if (activity.actId.equals(jsonarray.getJSONObject(j).getString("act_id"))) {
                        activity.remark = jsonarray.getJSONObject(j).getString("act_type_ext");
                        JSONArray jsonarray1 = jsonarray.getJSONObject(j).getJSONArray("gift");
                        activity.totalCount = jsonarray1.length();
                        for (int k = 0; k < jsonarray1.length(); k++) {
                            ContactBean contactbean = new ContactBean();
                            // The bean fields hold other data: name holds the gift id, phone the
                            // gift name, address the num and zip the formatted price. The confirm
                            // listener reads name and address in this layout.
                            contactbean.name = jsonarray1.getJSONObject(k).getString("id");
                            contactbean.phone = jsonarray1.getJSONObject(k).getString("name");
                            contactbean.address = jsonarray1.getJSONObject(k).getString("num");
                            contactbean.zip = jsonarray1.getJSONObject(k).getString("formated_price");
                            activity.giftItems.add(contactbean);
                        }
                    }
                }
            }
        } catch (Exception exception) {
            // Any exception, such as a missing key or a non-numeric value, hides the loading
            // indicator here, before binding is tried.
            exception.printStackTrace();
            BaseActivity.hideLoading();
        }
        activity.giftAdapter = activity.new GiftListAdapter(activity, activity.giftItems);
        // Binding needs both views. When either is null, nothing is set and the loading indicator
        // is not hidden on this path.
        if (activity.giftListView != null && activity.checkAllView != null) {
            activity.giftListView.setAdapter(activity.giftAdapter);
            try {
                // Waits half a second on the calling thread before hiding the loading indicator.
                Thread.sleep(500L);
            } catch (InterruptedException interruptedexception) {
                interruptedexception.printStackTrace();
            }
            BaseActivity.hideLoading();
        }
    }
}
