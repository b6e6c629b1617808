/*
 * Rebuilds the favourites list from one reply: items is replaced and filled row by row, then the
 * empty or list layout is shown, the adapter is rebuilt and the page bar is updated. The display
 * steps run after the try, so a reply that fails to parse still updates the screen with whatever
 * rows were read before the error. The paging listeners are attached anew on every reply.
 */
package cn.ellavo.pdd.page.usercenter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.OrderSummaryBean;
import cn.ellavo.pdd.page.adapter.CollectionAdapter;

import com.android.volley.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows one page of favourites: {data:{list:[{goods_id, goods_name, goods_thumb, shop_price}],
 * pageinfo:{pagecount, nowpage}}}. CollectionAdapter reads the goods id from total, the name from
 * count, the image URL from fee and the price from discount.
 */
class CollectionResponseListener implements Response.Listener<JSONObject> {
	final CollectionActivity activity;

	CollectionResponseListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(JSONObject response) {
		activity.items = new ArrayList<OrderSummaryBean>();
		try {
			JSONObject data = response.getJSONObject("data");
			// pageCount is read before the list, so a reply with a valid pageinfo but a bad list
			// still sets the paging limit.
			activity.pageCount = data.getJSONObject("pageinfo").getInt("pagecount");
			JSONArray list = data.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) {
				OrderSummaryBean item = new OrderSummaryBean();
				item.total = list.getJSONObject(i).getString("goods_id");
				item.count = list.getJSONObject(i).getString("goods_name");
				item.fee = list.getJSONObject(i).getString("goods_thumb");
				// The yuan sign is added here, so the adapter shows discount as it stands; for
				// example shop_price "12.50" becomes "¥12.50".
				item.discount = "¥" + list.getJSONObject(i).getString("shop_price");
				activity.items.add(item);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// items is empty after a parse failure as well as for an empty list, and both cases show
		// the empty layout.
		boolean empty = activity.items.isEmpty();
		activity.noneLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
		activity.doneLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
		activity.adapter = new CollectionAdapter(activity, activity.items);
		activity.listView.setAdapter(activity.adapter);
		// Example: page 2 of 5 shows "2/5".
		activity.pageNumEdit.setText(activity.page + "/" + activity.pageCount);
		activity.firstPageView.setOnClickListener(new CollectionPageClickListener(activity, -1));
		activity.lastPageView.setOnClickListener(new CollectionPageClickListener(activity, 1));
	}
}
