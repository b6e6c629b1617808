/*
 * Lists ReturnGoodsItem entries in uc_returngoods_list rows showing a thumbnail, goods name,
 * return content, goods number and return status. updateItems can replace the list, after which
 * the host view re-reads the count and rows. Thumbnails go through the adapter's ImageLoader2
 * unless goodsThumb is the text "null", in which case the row falls back to the launcher icon.
 * Recycled rows hand back their ViewHolder from the view tag.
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
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.Bean.ReturnGoodsItem;

import java.util.List;

public class ReturnGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private ImageLoader2 imageLoader;

	private List<ReturnGoodsItem> items;

	public ReturnGoodsAdapter(Context context, List<ReturnGoodsItem> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		ImageLoader2 il = new ImageLoader2();
		this.imageLoader = new ImageLoader2();
	}

	/**
	 * Swaps the list reference and notifies the host. The list is assigned first so the refreshed
	 * getCount sees the new size.
	 */
	public void updateItems(List<ReturnGoodsItem> items) {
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
		// Ids are positions, so they change when updateItems brings a list in a different order.
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.uc_returngoods_list, null);
			holder.titleView = (TextView) convertView.findViewById(R.id.uc_returngoods_tv1);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.uc_returngoods_tv2);
			holder.priceView = (TextView) convertView.findViewById(R.id.uc_returngoods_tv3);
			holder.thumbnailView = (ImageView) convertView.findViewById(R.id.uc_returngoods_iv);
			holder.tagView = (TextView) convertView.findViewById(R.id.uc_returngoods_tv5);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the literal text "null" counts as no image below. A Java null goodsThumb throws on
		// the equals call.
		ReturnGoodsItem item = this.items.get(position);
		/* 商品图片 */
		if (!item.goodsThumb.equals("null")) {
			String imageUrl = item.goodsThumb;
			holder.thumbnailView.setTag(imageUrl);
			imageLoader.display(holder.thumbnailView, imageUrl);
		} else {/* 图片为空 */
			// Setting the tag here too keeps it matching the current row when a recycled view last
			// held a real URL.
			holder.thumbnailView.setTag(item.goodsThumb);
			// Clears any picture an earlier row left on a recycled view, so only the background
			// icon shows.
			holder.thumbnailView.setImageDrawable(null);
			holder.thumbnailView.setBackgroundResource(R.drawable.ic_launcher);
		}
		holder.titleView.setText(item.goodsName);
		holder.subtitleView.setText(item.returnContent);
		holder.priceView.setText(item.goodsNumber);
		holder.tagView.setText(item.returnStatus);
		return convertView;
	}

	static class ViewHolder {
		public ImageView thumbnailView;
		public TextView titleView;
		public TextView subtitleView;
		public TextView priceView;
		public TextView tagView;
		public TextView extraView;
	}
}
