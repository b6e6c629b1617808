/*
 * Fills griditem cells from GoodsPreferentialBean entries: a loaded image, the name, three badge
 * icons switched by string flags, and prices chosen from promote_price or shop_price. A showPrice
 * value fixed at construction decides for all cells at once whether prices appear. Cells are
 * recycled through a holder in the view's tag, so every visibility is set on each call rather than
 * left from an earlier item.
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
import cn.ellavo.pdd.page.Bean.GoodsPreferentialBean;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

/**
 * Grid of promoted goods using the griditem row and the same flag and price rules as
 * SwitchElectricityAdapter, fed from GoodsPreferentialBean.
 */
public class PromotionGridAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<GoodsPreferentialBean> promotions;
	private Context context;
	/**
	 * Set once in the constructor, so every cell takes the same branch in getView. The exact
	 * string "0" hides both price views, and any other non-null value shows the prices.
	 */
	private String showPrice;

	public PromotionGridAdapter(Context context,
			List<GoodsPreferentialBean> promotions, String showPrice) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.promotions = promotions;
		this.context = context;
		this.showPrice = showPrice;
	}

	@Override
	public int getCount() {
		return promotions.size();
	}

	@Override
	public Object getItem(int position) {
		return promotions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is used as the id, so ids are not stable when the list changes.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PromotionGridViewHolder holder = null;
		if (convertView == null) {
			holder = new PromotionGridViewHolder();
			// This uses the same griditem layout as the plain product grid and also looks up the
			// four action icon views, actionimg to actionimg3.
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
			holder = (PromotionGridViewHolder) convertView.getTag();
		}
		GoodsPreferentialBean promotion = promotions.get(position);
		// 加载图片重新设置tag
		String imageUrl = promotion.image;
		// The image URL is stored on the ImageView's tag and is separate from the holder stored on
		// the cell view.
		holder.image.setTag(imageUrl);
		ImageUtils.loadImage(context, holder.image, imageUrl,
				R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		holder.name.setText(promotion.name);
		// Each of volume, packages and favourable must be non-null. Exactly "0" hides its icon,
		// and anything else, such as "2", shows it. Both branches run, so a recycled cell is
		// always reset.
		if (promotion.volume.equals("0")) {
			holder.volumeIcon.setVisibility(View.GONE);
		} else {
			holder.volumeIcon.setVisibility(View.VISIBLE);
		}
		if (promotion.packages.equals("0")) {
			holder.packagesIcon.setVisibility(View.GONE);
		} else {
			holder.packagesIcon.setVisibility(View.VISIBLE);
		}
		if (promotion.favourable.equals("0")) {
			holder.favourableIcon.setVisibility(View.GONE);
		} else {
			holder.favourableIcon.setVisibility(View.VISIBLE);
		}
		// Price views are only hidden here and are never made visible again. This is consistent
		// only because showPrice never changes for the adapter's lifetime.
		if (showPrice.equals("0")) {
			holder.shopPrice.setVisibility(View.GONE);
			holder.marketPrice.setVisibility(View.GONE);
		} else {
			// An empty promote_price means the shop price is shown and the promotion tag is
			// hidden. For example, with promote_price "" and shop_price "59", the view shows "59"
			// with no tag, while promote_price "49" shows "49" with the tag.
			if (promotion.promote_price.equals("")) {
				holder.shopPrice.setText(promotion.shop_price);
				holder.promoteTag.setVisibility(View.GONE);
			} else {
				holder.shopPrice.setText(promotion.promote_price);
				holder.promoteTag.setVisibility(View.VISIBLE);
			}
			// The market price is always shown with strike-through; setFlags replaces any other
			// paint flags on it.
			holder.marketPrice.setText(promotion.market_price);
			holder.marketPrice.getPaint().setFlags(
					Paint.STRIKE_THRU_TEXT_FLAG);
		}
		return convertView;
	}

	/**
	 * Caches one cell's image, three badge icons, promotion tag and three text views.
	 */
	static class PromotionGridViewHolder {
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
