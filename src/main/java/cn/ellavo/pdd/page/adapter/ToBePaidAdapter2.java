/*
 * Lists pending orders from PendingOrderBean entries in rows of the uc_tobepaiditem layout. Each
 * row shows a thumbnail loaded through an ImageLoader2 instance made in the constructor, plus the
 * order time, number, total and status as text. setList swaps in a new list and asks the attached
 * view to redraw; rows are recycled through a holder in the view's tag.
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
import cn.ellavo.pdd.page.Bean.PendingOrderBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * 类阐述：“待付款”列表的Adapter
 */
public class ToBePaidAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Replaced wholesale by setList; otherwise held by reference from the constructor.
	 */
	private List<PendingOrderBean> orders;
	/**
	 * This is a single loader created once per adapter and used for every row's thumbnail.
	 */
	private ImageLoader2 helper;
	private Context context;

	public ToBePaidAdapter2(Context context, List<PendingOrderBean> orders) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.orders = orders;	
		helper = new ImageLoader2();
		this.context = context;
	}
	
	/**
	 * The reference is replaced rather than the contents copied, and notifyDataSetChanged makes
	 * the view call getCount and getView again for the new list.
	 */
	public void setList(List<PendingOrderBean> orders){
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
		// The position is used as the id, so the ids restart when setList swaps lists.
		return position;
	}

	@SuppressLint({"ViewHolder","InflateParams"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ToBePaidViewHolder holder = null;
		if (convertView == null) {
			holder = new ToBePaidViewHolder();
			// Inflation and lookups happen once per new row; a reused row takes its holder from
			// the tag.
			convertView = inflater.inflate(R.layout.uc_tobepaiditem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.tbpImg);
			holder.time = (TextView) convertView.findViewById(R.id.tbptime);
			holder.sn = (TextView) convertView.findViewById(R.id.tbpsn);
			holder.total = (TextView) convertView.findViewById(R.id.tbptotal);
			holder.status = (TextView) convertView.findViewById(R.id.tbpstatus);
			convertView.setTag(holder);
		} else {
			holder = (ToBePaidViewHolder) convertView.getTag();
		}
		PendingOrderBean order = orders.get(position);
		// The launcher icon is set first, so a recycled row drops the previous order's thumbnail
		// before display runs.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String imageUrl = order.goodsThumb;
		// The thumbnail URL sits on the ImageView tag, while the holder sits on the row view's
		// tag.
		holder.image.setTag(imageUrl);
		helper.display(holder.image, order.goodsThumb);
		// All four texts are overwritten on each call, so no stale order data survives recycling.
		holder.time.setText(order.orderTime);
		holder.sn.setText(order.orderSn);
		holder.total.setText(order.totalFee);
		holder.status.setText(order.orderStatus);
		
		return convertView;
	}
	
	static class ToBePaidViewHolder{
		public ImageView image;
		public TextView time;
		public TextView sn;
		public TextView total;
		public TextView status;
	}

}
