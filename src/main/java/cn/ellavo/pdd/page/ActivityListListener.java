/*
 * Turns a Volley JSON response into the activity's list of ActivityBean items and binds it to
 * giftCartList. onResponse casts the response to JSONObject and passes it to parseActivities,
 * which rebuilds activity.accountItems and then either creates the GiftCartAdapter on first use or
 * hands the existing one the new list.
 */
package cn.ellavo.pdd.page;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import cn.ellavo.pdd.page.adapter.GiftCartAdapter;

/**
 * 活动列表加载监听器
 */
class ActivityListListener implements Response.Listener {
    final AccountActivity activity;

    ActivityListListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        parseActivities((JSONObject) response);
    }

    /**
     * 解析活动列表数据
     *
     * @param json JSON响应
     */
    public void parseActivities(JSONObject json) {
        // A fresh list replaces the old one on every response: an errcode of "1" leaves it empty,
        // and a failure midway keeps only the entries added before it.
        activity.accountItems = new ArrayList<>();
        try {
            if (!json.getString("errcode").equals("1")) {
                JSONArray actArray = json.getJSONArray("data");
                int count = actArray.length();
                for (int i = 0; i < count; i++) {
                    cn.ellavo.pdd.page.Bean.ActivityBean activityBean = new cn.ellavo.pdd.page.Bean.ActivityBean();
                    activityBean.actId = actArray.getJSONObject(i).getString("act_id");
                    activityBean.actName = actArray.getJSONObject(i).getString("act_name");
                    activity.accountItems.add(activityBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (activity.giftCartList != null) {
            // The adapter is built once and reused; later responses only swap its items.
            if (activity.accountListAdapter == null) {
                activity.accountListAdapter = new GiftCartAdapter(activity, activity.accountItems);
                activity.giftCartList.setAdapter(activity.accountListAdapter);
            } else {
                activity.accountListAdapter.setItems(activity.accountItems);
            }
        }
    }
}
