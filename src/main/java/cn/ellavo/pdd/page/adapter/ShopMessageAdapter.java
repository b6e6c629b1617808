/*
 * Shows OrderItemBean entries in shopm_item rows with name, id, price, count and status, one row
 * per list entry. getView inflates a row only when the host offers no recycled one and caches the
 * row's five text views in a ViewHolder on its tag. It then overwrites all five, so no text from a
 * previous row survives recycling.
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
import cn.ellavo.pdd.page.Bean.OrderItemBean;

import java.util.List;

public class ShopMessageAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Held by reference with no replace method, so changes appear only if the caller edits this
	 * same list and calls notifyDataSetChanged.
	 */
	private List<OrderItemBean> items;
	private Context context;

	public ShopMessageAdapter(Context context, List<OrderItemBean> items) {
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
		// Row ids are positions and carry no link to orderId.
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.shopm_item, null);
			holder.shopName = (TextView) convertView
					.findViewById(R.id.shop_name);
			holder.shopSn = (TextView) convertView.findViewById(R.id.shop_sn);
			holder.shopPrice = (TextView) convertView
					.findViewById(R.id.shop_Price);
			holder.shopNumber = (TextView) convertView
					.findViewById(R.id.shop_number);
			holder.shopNo = (TextView) convertView.findViewById(R.id.shop_no);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		OrderItemBean item = this.items.get(position);
		
		holder.shopName.setText(item.orderName);
		holder.shopSn.setText(item.orderId);
		holder.shopPrice.setText(item.orderPrice);
		
		holder.shopNumber.setText(item.orderCount);
		holder.shopNo.setText(item.orderStatus);

		return convertView;
	}

	static class ViewHolder {
		public ImageView extraImage;
		public TextView shopName;
		public TextView shopSn;
		public TextView shopPrice;
		public TextView shopNumber;
		public TextView shopNo;

	}
}
