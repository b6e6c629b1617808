/*
 * Turns one page of the withdrawal reply into DetailBean rows and then updates the page bar.
 * details is replaced on every reply, so the rows of the previous page are dropped, and the
 * adapter is rebuilt around the new list. A "null" list switches to the empty layout and returns
 * before pageinfo is read, so the page bar keeps its old values.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.ellavo.pdd.page.Bean.DetailBean;
import cn.ellavo.pdd.page.adapter.CashListAdapter;

/**
 * Fills the withdrawal list from the reply's "data" object: "list" (null when there is none) and
 * "pageinfo".
 */
class CashListResponseListener implements Response.Listener<JSONObject> {
	final CashListActivity activity;
	CashListResponseListener(CashListActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onResponse(JSONObject response) {
		showCashList(response);
	}

	public void showCashList(JSONObject response) {
		activity.details = new ArrayList<DetailBean>();
		try {
			JSONObject data = response.getJSONObject("data");
			// getString turns a JSON null into the text "null", which is how a missing list is
			// detected. An empty array passes this check and shows a blank list instead of the
			// empty layout.
			if (data.getString("list").equals("null")) {
				activity.listView.setVisibility(View.GONE);
				activity.noneLayout.setVisibility(View.VISIBLE);
				return;
			}
			JSONArray list = data.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				// The adapter shows id as the type, title as the date, image as the amount and desc
				// as the note.
				DetailBean record = new DetailBean();
				record.id = list.getJSONObject(i).getString("type");
				record.title = list.getJSONObject(i).getString("add_time");
				record.image = list.getJSONObject(i).getString("amount");
				record.desc = list.getJSONObject(i).getString("note");
				activity.details.add(record);
			}
			activity.adapter = new CashListAdapter(activity, activity.details);
			activity.listView.setAdapter(activity.adapter);

			// Example: pageinfo {nowpage: 2, pagecount: 5} sets page to 2 and totalPages to 5, and
			// the bar shows startPage, then 2, then "5".
			JSONObject pageinfo = data.getJSONObject("pageinfo");
			activity.page = pageinfo.getInt("nowpage");
			activity.totalPages = pageinfo.getInt("pagecount");
			activity.endPage = String.valueOf(activity.totalPages);
			activity.firstPageView.setText(activity.startPage);
			activity.pageNumEdit.setText(String.valueOf(activity.page));
			activity.lastPageView.setText(activity.endPage);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
