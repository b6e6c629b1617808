/*
 * Lists ActivityBean entries by act name, one TextView per row, reusing recycled rows through the
 * holder kept in each view's tag. setItems swaps in a new list reference and notifies observers.
 * recycle empties the current list in place and drops the ImageLoader2, leaving items null, so
 * setItems has to run before the adapter is used again.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.ActivityBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

@SuppressLint("InflateParams")
public class GiftCartAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<ActivityBean> items;
	private ImageLoader2 imageHelper;
	private Context context;

	public GiftCartAdapter(Context context, List<ActivityBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;

		this.imageHelper = new ImageLoader2();
		this.context = context;
	}

	public void recycle() {
		if (null != items) {
			// clear() also empties the list the caller passed in, as the same reference is held.
			items.clear();
			items = null;
		}

		if (null != imageHelper) {
			ImageLoader2.clearCache();
			imageHelper.display((ImageView) null, (String) null);
			imageHelper = null;
		}
	}

	public void setItems(List<ActivityBean> items) {
		this.items = items;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and change when entries are reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GiftCartHolder holder;
		if (convertView == null) {
			holder = new GiftCartHolder();
			convertView = this.inflater.inflate(R.layout.giftcartlist_item, null);

			// The holder is set once per inflated row, and reused rows read it back from the tag.
			holder.text = (TextView) convertView.findViewById(R.id.giftcartTV);
			convertView.setTag(holder);
		} else {
			holder = (GiftCartHolder) convertView.getTag();
		}

		ActivityBean item = this.items.get(position);
		holder.text.setText(item.actName);

		return convertView;
	}

	static class GiftCartHolder {
		public TextView text;
	}
}
