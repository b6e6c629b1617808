/*
 * Feeds GoodsBean items into a grid, one griditem cell per list entry. The host view asks getCount
 * for the size, then calls getView for each visible position and passes back a recycled cell when
 * it has one. A cell keeps its looked-up child views in a ViewHolder stored as its tag, so
 * findViewById runs only when a cell is first inflated. Each cell shows the name, the promotional
 * price if one is set or else the shop price, and a struck-through market price.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.GoodsBean;

import java.util.List;

public class GridGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<GoodsBean> items;
	private Context context;

	public GridGoodsAdapter(Context context, List<GoodsBean> items) {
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
		// Ids are just positions, so they don't follow an item if the list is reordered.
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.griditem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.gridItemImage);
			holder.name = (TextView) convertView.findViewById(R.id.gridItemName);
			holder.shopPrice = (TextView) convertView.findViewById(R.id.gridItemShopprice);
			holder.marketPrice = (TextView) convertView.findViewById(R.id.gridItemMarketprice);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		GoodsBean item = this.items.get(position);
		/* 设置商品名称 */
		holder.name.setText(item.name);
		/* 设置商品价格 */
		if (item.promotePrice.equals("")) {
			holder.shopPrice.setText(item.shopPrice);/* 设置商店价格 */
		} else {
			holder.shopPrice.setText(item.promotePrice);
		}
		/* 设置市场价格 */
		holder.marketPrice.setText(item.marketPrice);
		// setFlags replaces the paint's whole flag set with strike-through alone. The flag stays
		// on a recycled view, but every cell sets it anyway.
		holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		return convertView;
	}

	static class ViewHolder {
		public ImageView image;
		public TextView shopPrice;
		public TextView marketPrice;
		public TextView name;
	}
}
