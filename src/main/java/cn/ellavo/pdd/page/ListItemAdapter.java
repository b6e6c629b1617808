/*
 * Adapter that shows a list of ListItem objects as horizontal rows, one newly built ItemRowView
 * per position. Each row has two text columns, each 200 pixels wide with 1-pixel margins: the name
 * first, then the value, which is hidden.
 */
package cn.ellavo.pdd.page;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public class ListItemAdapter extends BaseAdapter {

	private List<ListItem> items;
	private Context context;

	public ListItemAdapter(Context context, List<ListItem> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// The position doubles as the id, so ids change whenever the list order changes.
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// arg1 is not reused, so every call allocates a fresh row with its own two TextViews.
		ListItem item = items.get(arg0);
		ItemRowView v = new ItemRowView(context, item);
		return v;
	}

	class ItemRowView extends LinearLayout {

		public static final String TAG = "MyAdapterView";

		public ItemRowView(Context context, ListItem item) {
			super(context);
			this.setOrientation(HORIZONTAL);

			LinearLayout.LayoutParams param1 = new LayoutParams(200, LayoutParams.WRAP_CONTENT);
			param1.setMargins(1, 1, 1, 1);
			TextView itemName = new TextView(context);
			itemName.setText(item.getName());
			addView(itemName, param1);

			// 第二列默认隐藏
			LinearLayout.LayoutParams param2 = new LayoutParams(200, LayoutParams.WRAP_CONTENT);
			param2.setMargins(1, 1, 1, 1);
			TextView itemPrice = new TextView(context);
			itemPrice.setText(item.getValue());
			addView(itemPrice, param2);
			// The value is still set and added, but GONE makes it take no space while it stays in
			// the view tree.
			itemPrice.setVisibility(View.GONE);
		}
	}
}
