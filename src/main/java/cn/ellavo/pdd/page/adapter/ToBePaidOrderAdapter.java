/*
 * Lists orders from OrderBean entries in rows of the uc_tobepaiditem layout, showing a thumbnail
 * plus the order time, number, total and status. Thumbnails go through one ImageLoader2 created in
 * the constructor. setList replaces the backing list and triggers a refresh, and row views are
 * recycled through a holder stored in each view's tag.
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
import cn.ellavo.pdd.page.Bean.OrderBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * 类阐述：“待付款”列表的Adapter
 */
public class ToBePaidOrderAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference and swapped entirely by setList; getCount and getView always read the
	 * current one.
	 */
	private List<OrderBean> orders;
	/**
	 * One loader instance is shared by every row for the thumbnail display calls.
	 */
	private ImageLoader2 helper;
	private Context context;

	public ToBePaidOrderAdapter(Context context, List<OrderBean> orders) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.orders = orders;	
		helper = new ImageLoader2();
		this.context = context;
	}
	
	/**
	 * Only the reference changes; notifyDataSetChanged then makes the list re-ask for the count
	 * and rebuild the visible rows from the new data.
	 */
	public void setList(List<OrderBean> orders){
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so it does not identify an order across list swaps.
		return position;
	}

	@SuppressLint({"ViewHolder","InflateParams"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ToBePaidOrderViewHolder holder = null;
		if (convertView == null) {
			holder = new ToBePaidOrderViewHolder();
			// Views are looked up only for a newly inflated row and then cached in the holder on
			// its tag.
			convertView = inflater.inflate(R.layout.uc_tobepaiditem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.tbpImg);
			holder.time = (TextView) convertView.findViewById(R.id.tbptime);
			holder.sn = (TextView) convertView.findViewById(R.id.tbpsn);
			holder.total = (TextView) convertView.findViewById(R.id.tbptotal);
			holder.status = (TextView) convertView.findViewById(R.id.tbpstatus);
			convertView.setTag(holder);
		} else {
			holder = (ToBePaidOrderViewHolder) convertView.getTag();
		}
		OrderBean order = orders.get(position);
		// Resets the thumbnail to the launcher icon so a recycled row does not keep the old
		// order's picture while display runs.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String imageUrl = order.goodsThumb;
		// The ImageView tag carries the URL, which is separate from the holder kept on the row
		// view.
		holder.image.setTag(imageUrl);
		helper.display(holder.image, order.goodsThumb);
		// Every text field is set on each call, so a recycled row shows only the current order.
		holder.time.setText(order.orderTime);
		holder.sn.setText(order.orderSn);
		holder.total.setText(order.totalFee);
		holder.status.setText(order.orderStatus);
		
		return convertView;
	}
	
	static class ToBePaidOrderViewHolder{
		public ImageView image;
		public TextView time;
		public TextView sn;
		public TextView total;
		public TextView status;
	}

}
