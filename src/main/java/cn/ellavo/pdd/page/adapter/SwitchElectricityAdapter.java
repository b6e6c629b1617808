/*
 * Fills griditem cells from SwitchElectricityBean entries with a loaded image, a name, badge icons
 * switched by "0" flags and a price block. A showPrice string fixed at construction hides or shows
 * prices for every cell. When prices are shown, a non-empty promote_price replaces shop_price and
 * reveals the promotion tag. Cells are recycled via a holder in the view's tag, so getView resets
 * each varying view on every call.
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
import cn.ellavo.pdd.page.Bean.SwitchElectricityBean;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

/**
 * 类阐述：有关项目Item的Adapter
 */
public class SwitchElectricityAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The caller's list is used directly; notifyDataSetChanged is needed for the grid to pick up
	 * changes.
	 */
	private List<SwitchElectricityBean> beans;
	private ImageLoader2 helper;
	private Context context;
	/**
	 * This is read on each getView but never reassigned, so all cells share one price mode; "0"
	 * hides the prices and any other non-null value shows them.
	 */
	private String showPrice;

	public SwitchElectricityAdapter(Context context,
			List<SwitchElectricityBean> beans, String showPrice) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.beans = beans;
		this.helper = new ImageLoader2();
		this.context = context;
		this.showPrice = showPrice;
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
		// The position stands in as the id, so ids shift if items move.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SwitchElectricityViewHolder holder = null;
		if (convertView == null) {
			holder = new SwitchElectricityViewHolder();
			// Each new cell looks up the image, four icons and three texts once and caches them in
			// the holder.
			convertView = inflater.inflate(R.layout.griditem, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.gridItemImage);
			holder.promoteTag = (ImageView) convertView
					.findViewById(R.id.actionimg);
			holder.favourableIcon = (ImageView) convertView
					.findViewById(R.id.actionimg1);
			holder.packagesIcon = (ImageView) convertView
					.findViewById(R.id.actionimg2);
			holder.volumeIcon = (ImageView) convertView
					.findViewById(R.id.actionimg3);
			holder.name = (TextView) convertView
					.findViewById(R.id.gridItemName);
			holder.shopPrice = (TextView) convertView
					.findViewById(R.id.gridItemShopprice);
			holder.marketPrice = (TextView) convertView
					.findViewById(R.id.gridItemMarketprice);
			convertView.setTag(holder);
		} else {
			holder = (SwitchElectricityViewHolder) convertView.getTag();
		}
		SwitchElectricityBean bean = beans.get(position);
		// Clears the previous cell's picture before the new load is requested.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String imageUrl = bean.image;
		// The URL is kept on the ImageView tag, separate from the holder on the cell view's tag.
		holder.image.setTag(imageUrl);
		// The image field is used as the address, with ic_launcher for both drawable arguments.
		ImageUtils.loadImage(context, holder.image, bean.image,
				R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		holder.name.setText(bean.name);
		// volume, packages and favourable must be non-null. Only the exact string "0" hides an
		// icon, so "1" or "" both show it.
		if (bean.volume.equals("0")) {
			holder.volumeIcon.setVisibility(View.GONE);
		} else {
			holder.volumeIcon.setVisibility(View.VISIBLE);
		}
		if (bean.packages.equals("0")) {
			holder.packagesIcon.setVisibility(View.GONE);
		} else {
			holder.packagesIcon.setVisibility(View.VISIBLE);
		}
		if (bean.favourable.equals("0")) {
			holder.favourableIcon.setVisibility(View.GONE);
		} else {
			holder.favourableIcon.setVisibility(View.VISIBLE);
		}
		// The GONE state set here is never undone later. That is consistent only because showPrice
		// cannot change after construction.
		if (showPrice.equals("0")) {
			holder.shopPrice.setVisibility(View.GONE);
			holder.marketPrice.setVisibility(View.GONE);
		} else {
			// An empty promote_price shows shop_price and hides the tag. For example, "" with
			// shop_price "99" shows "99" with no tag, while "79" shows "79" with the tag.
			if (bean.promote_price.equals("")) {
				holder.shopPrice.setText(bean.shop_price);
				holder.promoteTag.setVisibility(View.GONE);
			} else {
				holder.shopPrice.setText(bean.promote_price);
				holder.promoteTag.setVisibility(View.VISIBLE);
			}
			// The market price is struck through; setFlags swaps the paint's whole flag set for
			// this single flag.
			holder.marketPrice.setText(bean.market_price);
			holder.marketPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}

		return convertView;
	}

	/**
	 * Holds one cell's image, promotion tag, three badge icons and three texts.
	 */
	static class SwitchElectricityViewHolder {
		public ImageView image;
		public ImageView promoteTag;
		public ImageView favourableIcon;
		public ImageView packagesIcon;
		public ImageView volumeIcon;
		public TextView name;
		public TextView shopPrice;
		public TextView marketPrice;
	}

}
