/*
 * Fills a grid of griditem cells from SelectItemBean entries: an image whose URL is the bean's
 * label, the value as the name, and subtitle and extra as the shop and market prices. Cells are
 * recycled through a holder in the view's tag. Image loading is handed to ImageUtils.loadImage
 * with the launcher icon as the drawable for both placeholder arguments.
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
import cn.ellavo.pdd.page.Bean.SelectItemBean;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

/**
 * 类阐述：有关Item的Adapter
 */
public class ProductGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * The caller's list is used directly; its size and order define the grid cells.
	 */
	private List<SelectItemBean> products;
	private ImageLoader2 helper;
	private Context context;

	public ProductGridAdapter(Context context, List<SelectItemBean> products) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.products = products;
		helper = new ImageLoader2();
		this.context = context;
	}

	@Override
	public int getCount() {
		return products.size();
	}

	@Override
	public Object getItem(int position) {
		return products.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id, so ids change when the list changes.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ProductGridViewHolder holder = null;
		if (convertView == null) {
			holder = new ProductGridViewHolder();
			// A new cell is inflated only when nothing can be recycled; the four views are looked
			// up once and cached in the holder.
			convertView = inflater.inflate(R.layout.griditem, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.gridItemImage);
			holder.name = (TextView) convertView
					.findViewById(R.id.gridItemName);
			holder.shopPrice = (TextView) convertView
					.findViewById(R.id.gridItemShopprice);
			holder.marketPrice = (TextView) convertView
					.findViewById(R.id.gridItemMarketprice);
			convertView.setTag(holder);
		} else {
			holder = (ProductGridViewHolder) convertView.getTag();
		}
		SelectItemBean product = products.get(position);
		// Resets the picture left over from a recycled cell before the new load is requested.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String imageUrl = product.label;
		// The URL goes on the ImageView's tag, while the holder lives on the cell view's tag, so
		// the two tags don't overwrite each other.
		holder.image.setTag(imageUrl);
		// The label field is passed as the image address, with ic_launcher for both drawable
		// arguments.
		ImageUtils.loadImage(context, holder.image, product.label,
				R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		holder.name.setText(product.value);
		holder.shopPrice.setText(product.subtitle);
		holder.marketPrice.setText(product.extra);
		// setFlags replaces the paint's whole flag set with only the strike-through flag, so the
		// market price appears crossed out.
		holder.marketPrice.getPaint().setFlags(
				Paint.STRIKE_THRU_TEXT_FLAG);
		return convertView;
	}

	/**
	 * Caches the image and the three text views of one grid cell.
	 */
	static class ProductGridViewHolder {
		public ImageView image;
		public TextView name;
		public TextView shopPrice;
		public TextView marketPrice;
	}
}
