/*
 * Shows DetailBean records in rows of the cashlistitem layout, copying four string fields of each
 * record into four TextViews. Rows are recycled through a holder kept in the row view's tag, and
 * every text is rewritten on each getView call.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.DetailBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

public class CashListAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference; later changes by the owner appear once the view re-queries the adapter.
	 */
	private List<DetailBean> records;

	public CashListAdapter(Context context, List<DetailBean> records) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.records = records;
		new ImageLoader2();
	}

	@Override
	public int getCount() {
		return records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable across list changes.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CashListViewHolder holder = null;
		// The holder is built only when a new row is inflated; recycled rows fetch it back from
		// the tag.
		if (convertView == null) {
			holder = new CashListViewHolder();
			convertView = inflater.inflate(R.layout.cashlistitem, null);
			holder.type = (TextView) convertView.findViewById(R.id.clisttype);
			holder.date = (TextView) convertView.findViewById(R.id.clistdate);
			holder.cash = (TextView) convertView.findViewById(R.id.clistcash);
			holder.note = (TextView) convertView.findViewById(R.id.clistnote);

			convertView.setTag(holder);
		} else {
			holder = (CashListViewHolder) convertView.getTag();
		}
		DetailBean record = records.get(position);
		// The mapping is id into the type view, title into date, image into cash and desc into
		// note. All four are set on every call, so a reused row never shows the old record's text.
		holder.type.setText(record.id);
		holder.date.setText(record.title);
		holder.cash.setText(record.image);
		holder.note.setText(record.desc);

		return convertView;
	}

	/**
	 * Holds the four TextViews of one cash row.
	 */
	static class CashListViewHolder {
		public TextView type;
		public TextView date;
		public TextView cash;
		public TextView note;
	}
}
