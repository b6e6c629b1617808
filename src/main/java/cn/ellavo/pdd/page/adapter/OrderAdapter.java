/*
 * Shows one row per DistributionGoods with its user name, add time and total amount as given. A
 * row is inflated only when no recycled view is offered; otherwise the holder is read back from
 * the view's tag. The list is held by reference, so changes the caller makes to it appear after
 * the adapter is notified.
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
import cn.ellavo.pdd.page.Bean.DistributionGoods;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

public class OrderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<DistributionGoods> items;
	private Context			context;

	public OrderAdapter(Context context, List<DistributionGoods> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;

		new ImageLoader2();
		this.context = context;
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
		// Ids are positions, so they shift when the list changes.
		return position;
	}

	@SuppressLint({"ViewHolder", "InflateParams"}) 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHolder holder;
		if (convertView == null) {
			holder = new OrderHolder();
			convertView = this.inflater.inflate(R.layout.order_2_3_list, null);
			// The view ids do not follow field order: tv1 holds the title, tv2 the detail and tv3
			// the price.
			holder.title = (TextView) convertView.findViewById(R.id.order3_tv1);
			holder.price = (TextView) convertView.findViewById(R.id.order3_tv3);
			holder.detail = (TextView) convertView.findViewById(R.id.order3_tv2);

			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}
		
		DistributionGoods details = this.items.get(position);
		holder.title.setText(details.userName);
		holder.detail.setText(details.addTime);
		holder.price.setText(details.totalAmount);

		return convertView;
	}

	static class OrderHolder {
		public TextView		title;
		public TextView		detail;
		public TextView		price;
	}
}
