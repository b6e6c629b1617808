/*
 * Shows OrderGoodsBean entries as shopwo_item rows with goods name, booking time, quantity,
 * handling state, contact person, phone and description. getView inflates a row and caches its
 * seven text views in a ViewHolder only when no recycled row is offered. It then writes all seven
 * fields on every call, so a reused row never keeps an earlier entry's text. The list is held by
 * reference for the adapter's lifetime, and getCount and getItem read it directly.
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
import cn.ellavo.pdd.page.Bean.OrderGoodsBean;

import java.util.List;

public class ShopWorkOrderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<OrderGoodsBean> items;
	private Context context;

	public ShopWorkOrderAdapter(Context context, List<OrderGoodsBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;

	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so they shift if entries are inserted into or removed from the
		// list.
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.shopwo_item, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.shopwo_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.shopwo_time);			 
			holder.num = (TextView) convertView
					.findViewById(R.id.shopwo_num);
			holder.dispose = (TextView) convertView
					.findViewById(R.id.shopwo_dispose);
			holder.person = (TextView) convertView
					.findViewById(R.id.shopwo_pesson);			
			holder.tel = (TextView) convertView
					.findViewById(R.id.shopwo_tel);
			holder.note = (TextView) convertView
					.findViewById(R.id.shopwo_note);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderGoodsBean item = this.items.get(position);
		holder.name.setText(item.goodsName);
		holder.time.setText(item.bookingTime);
		holder.num.setText(item.goodsNumber);
		// isDispose is shown as its raw string, with no mapping to a label.
		holder.dispose.setText(item.isDispose);
		holder.person.setText(item.linkMan);
		holder.tel.setText(item.tel);
		holder.note.setText(item.goodsDesc);
		return convertView;
	}

	static class ViewHolder {
		public TextView name;
		public TextView time;
		public TextView num;
		public TextView dispose;
		public TextView person;
		public TextView tel;
		public TextView note;
	}

}
