/*
 * Fills one grid cell per GoodsBean with a thumbnail, name, activity badges and prices, loading
 * the image through ImageUtils.loadImage with the launcher icon as placeholder and error image.
 * priceMode, fixed at construction, chooses between showing prices and showing a login hint.
 * getView reuses a recycled cell's holder and sets the volume, package and favourable badges on
 * every bind, so those never carry over from the previous item.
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
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

public class GoodsGridAdapter extends BaseAdapter {
	private LayoutInflater		inflater;
	private List<GoodsBean>	items;
	private Context				context;
	/**
	 * A value of "0" hides both prices and shows the login hint; any other value shows prices. It
	 * must not be null, as equals is called on it.
	 */
	private String				priceMode;

	public GoodsGridAdapter(Context context, List<GoodsBean> items, String priceMode) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;

		this.context = context;
		this.priceMode = priceMode;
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
		return position;
	}

	@SuppressLint({"ViewHolder", "InflateParams"}) 
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsGridHolder holder;
		if (convertView == null) {
			holder = new GoodsGridHolder();
			convertView = this.inflater.inflate(R.layout.griditem, null);

			holder.image = (ImageView) convertView.findViewById(R.id.gridItemImage);
			holder.promoteIcon = (ImageView) convertView.findViewById(R.id.actionimg);
			holder.favourableIcon = (ImageView) convertView.findViewById(R.id.actionimg1);
			holder.packageIcon = (ImageView) convertView.findViewById(R.id.actionimg2);
			holder.volumeIcon = (ImageView) convertView.findViewById(R.id.actionimg3);
			holder.name = (TextView) convertView.findViewById(R.id.gridItemName);
			holder.shopPrice = (TextView) convertView.findViewById(R.id.gridItemShopprice);
			holder.marketPrice = (TextView) convertView.findViewById(R.id.gridItemMarketprice);
			holder.loginHint = (TextView) convertView.findViewById(R.id.gridItemlogin);

			convertView.setTag(holder);
		} else {
			holder = (GoodsGridHolder) convertView.getTag();
		}
		
		GoodsBean details = this.items.get(position);
		String url = details.thumb;
		holder.image.setTag(url);
		ImageUtils.loadImage(context, holder.image, url, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		holder.name.setText(details.name);

		// 加载活动图标
		if (details.volume.equals("0")) {
			holder.volumeIcon.setVisibility(View.GONE);
		} else {
			holder.volumeIcon.setVisibility(View.VISIBLE);
		}
		if (details.packages.equals("0")) {
			holder.packageIcon.setVisibility(View.GONE);
		} else {
			holder.packageIcon.setVisibility(View.VISIBLE);
		}
		if (details.favourable.equals("0")) {
			holder.favourableIcon.setVisibility(View.GONE);
		} else {
			holder.favourableIcon.setVisibility(View.VISIBLE);
		}

		// This branch leaves promoteIcon as it was.
		if (this.priceMode.equals("0")) {
			holder.shopPrice.setVisibility(View.GONE);
			holder.marketPrice.setVisibility(View.GONE);
			holder.loginHint.setVisibility(View.VISIBLE);
		} else {
			// An empty promotePrice means no promotion, so the shop price is shown without the
			// promote badge; otherwise the promote price is shown with the badge.
			if (details.promotePrice.equals("")) {
				// Drops the final character, so a 6-character value keeps its first 5; the string
				// must be non-empty or substring throws.
				String price = details.shopPrice.substring(0, details.shopPrice.length() - 1);
				holder.shopPrice.setText(price);
				holder.promoteIcon.setVisibility(View.GONE);
			} else {
				String price = details.promotePrice.substring(0, details.promotePrice.length() - 1);
				holder.shopPrice.setText(price);
				holder.promoteIcon.setVisibility(View.VISIBLE);
			}
			holder.shopPrice.setVisibility(View.VISIBLE);
			holder.loginHint.setVisibility(View.GONE);
			holder.marketPrice.setVisibility(View.VISIBLE);
			String price = details.marketPrice.substring(0, details.marketPrice.length() - 1);
			holder.marketPrice.setText(price);
			// setFlags replaces the whole flag set with strike-through instead of adding to it,
			// and the flag stays on the view's paint when the cell is reused.
			holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}

		return convertView;
	}

	static class GoodsGridHolder {
		public ImageView	image;
		public ImageView	promoteIcon;
		public ImageView	favourableIcon;
		public ImageView	packageIcon;
		public ImageView	volumeIcon;
		public TextView		name;
		public TextView		shopPrice;
		public TextView		marketPrice;
		public TextView		loginHint;

	}
}
