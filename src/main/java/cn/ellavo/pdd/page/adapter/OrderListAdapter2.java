/*
 * Binds a list of short order records to list rows in the same way as the full-record adapter,
 * using the order_2_2_list layout and its order2_* text views. Rows are reused through a holder
 * kept in each view's tag, and userName, totalAmount and addTime are written into the row on every
 * bind.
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
import cn.ellavo.pdd.page.Bean.DistributionOrderRecordShortBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

public class OrderListAdapter2 extends BaseAdapter{
	private List<DistributionOrderRecordShortBean> beans;
	private LayoutInflater inflater;

	static class ViewHolder2 {
		public TextView statusView;
		public TextView priceView;
		public TextView titleView;
	}

	/**
	 * The list is held by reference, so the row count and contents follow whatever the caller
	 * later does to it.
	 */
	public OrderListAdapter2(Context context,
			List<DistributionOrderRecordShortBean> beans) {
		inflater = LayoutInflater.from(context);
		this.beans = beans;
		new ImageLoader2();
		this.context = context;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so ids are not stable across reordering.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder2 holder;
		// A holder is created only for freshly inflated rows; a recycled row returns the holder
		// attached by setTag when it was first inflated.
		if (convertView == null) {
			holder = new ViewHolder2();
			convertView = inflater.inflate(R.layout.order_2_2_list, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.order2_tv1);
			holder.statusView = (TextView) convertView.findViewById(R.id.order2_tv3);
			holder.priceView = (TextView) convertView.findViewById(R.id.order2_tv2);
			convertView.setTag(holder);	
					
		} else {
			holder = (ViewHolder2) convertView.getTag();
		}
		
		DistributionOrderRecordShortBean bean = beans.get(position);
		holder.titleView.setText(bean.userName);
		holder.priceView.setText(bean.totalAmount);
		holder.statusView.setText(bean.addTime);
		return convertView;
	}
	private Context context;
}
