/*
 * Lists OrderItem2 orders, one shopo_item row each, showing shipping, payment and order status,
 * time, address, consignee, order number, user and two amounts. updateItems can swap in a new
 * list, after which the host view calls getCount and getView again against it. getView reuses the
 * ViewHolder stored on a recycled row, so view lookups happen only on first inflation. It then
 * overwrites every text field, which keeps a recycled row from showing another order's data.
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
import cn.ellavo.pdd.page.Bean.OrderItem2;

import java.util.List;

public class OrderAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;

	private List<OrderItem2> items;
	private Context context;

	public OrderAdapter2(Context context, List<OrderItem2> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
	}

	/**
	 * Replaces the reference without copying. notifyDataSetChanged makes the host re-read
	 * getCount, so the new list must be assigned before it. Like other view updates, this call
	 * belongs on the main thread.
	 */
	public void updateItems(List<OrderItem2> items) {
		this.items = items;

		notifyDataSetChanged();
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
		// Positional ids, so an order's id changes if a new list from updateItems puts it
		// elsewhere.
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.shopo_item, null);
			holder.shippingStatus = (TextView) convertView
					.findViewById(R.id.shopOshipping_status);
			holder.payStatus = (TextView) convertView
					.findViewById(R.id.shopOpay_status);
			holder.orderStatus = (TextView) convertView
					.findViewById(R.id.shopOorder_status);
			holder.time = (TextView) convertView
					.findViewById(R.id.shopOtime);
			holder.address = (TextView) convertView
					.findViewById(R.id.shopOaddress);
			holder.consignee = (TextView) convertView
					.findViewById(R.id.shopOconsignee);
			holder.orderSn = (TextView) convertView
					.findViewById(R.id.shopOorder_sn);
			holder.totalAmount = (TextView) convertView
					.findViewById(R.id.shopOtotal_amount);
			holder.orderAmount = (TextView) convertView
					.findViewById(R.id.shopOorder_amount);
			holder.orderUser=(TextView) convertView
					.findViewById(R.id.shopOorder_user);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderItem2 item = this.items.get(position);

		holder.shippingStatus.setText(item.shippingStatus);
		holder.payStatus.setText(item.payStatus);
		holder.orderStatus.setText(item.orderStatus);
		holder.time.setText(item.time);
		holder.address.setText(item.address);
		holder.consignee.setText(item.consignee);
		holder.orderSn.setText(item.orderSn);
		holder.orderUser.setText(item.orderUser);
		// Both amounts get the yuan suffix appended, e.g. totalAmount "25.00" shows "25.00元". A
		// null amount shows as "null元" through string concatenation.
		holder.totalAmount.setText(item.totalAmount + "元");
		holder.orderAmount.setText(item.orderAmount + "元");

		return convertView;
	}

	static class ViewHolder {
		public TextView shippingStatus;
		public TextView payStatus;
		public TextView orderStatus;
		public TextView time;
		public TextView address;
		public TextView consignee;
		public TextView orderSn;
		public TextView totalAmount;
		public TextView orderAmount;
		public TextView orderUser;
	}
}
