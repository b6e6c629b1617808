/*
 * Binds a list of order records to list rows, one inflated row per record. When no recycled view
 * is passed in, getView inflates the row layout and keeps its three text views in a holder stored
 * as the view's tag. On every call it writes the record's userName, totalAmount and addTime into
 * those views.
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
import cn.ellavo.pdd.page.Bean.DistributionOrderRecordFullBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

public class OrderListAdapter extends BaseAdapter{
	private List<DistributionOrderRecordFullBean> beans;
	private LayoutInflater inflater;
	private Context context;

	/**
	 * Keeps the row's text views so that a recycled row is rebound without searching its view tree
	 * again.
	 */
	static class ViewHolder {
		public TextView statusView;
		public TextView priceView;
		public TextView titleView;
	}

	/**
	 * The list is kept by reference, so later changes to it show only after the owning list view
	 * is told the data changed.
	 */
	public OrderListAdapter(Context context,
			List<DistributionOrderRecordFullBean> beans) {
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
		// The position serves as the id, so an id stays tied to one record only while the list
		// order is unchanged.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A null convertView means there is no row to reuse: a new row is built and its holder is
		// attached with setTag. Otherwise the holder attached earlier is read back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.order_2_1_list, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.order_tv1);
			holder.statusView = (TextView) convertView.findViewById(R.id.order_tv3);
			holder.priceView = (TextView) convertView.findViewById(R.id.order_tv2);
			convertView.setTag(holder);	
					
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		DistributionOrderRecordFullBean bean = beans.get(position);
		holder.titleView.setText(bean.userName);
		holder.priceView.setText(bean.totalAmount);
		holder.statusView.setText(bean.addTime);
		return convertView;
	}
}
