/*
 * Binds GoodsItem accessories for a goods detail page into rows showing a thumbnail, a name and a
 * price. Each bind resets the image to a default drawable, tags the image with the thumb URL and
 * hands loading to ImageUtils. When priceMode is "0", the price view is hidden.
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
import cn.ellavo.pdd.page.Bean.GoodsItem;
import cn.ellavo.pdd.page.ImageLoader2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

/**
 * 商品详情页  配件adapter
 */
public class RelatedGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Must be non-null, because getCount calls size() on it directly.
	 */
	private List<GoodsItem> items;
	private Context context;
	/**
	 * String flag compared with "0" to decide whether the price is shown.
	 */
	private String priceMode;

	public RelatedGoodsAdapter(Context context, List<GoodsItem> items, String priceMode) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		new ImageLoader2();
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

	@Override
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {

		RelatedGoodsHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the list's layout params are not applied to the row
			// root.
			convertView = inflater.inflate(R.layout.related_goods, null);
			holder = new RelatedGoodsHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.relatedImage);
			holder.priceView = (TextView) convertView.findViewById(R.id.relatedprice);
			holder.nameView = (TextView) convertView.findViewById(R.id.relatedName);
			convertView.setTag(holder);
		} else {
			holder = (RelatedGoodsHolder) convertView.getTag();
		}
		// 从列表中获取当前行的数据
		GoodsItem item = items.get(position);
		// The default drawable is set first so a recycled row does not keep the previous item's
		// picture.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String imageUrl = item.goodsThumb;
		holder.image.setTag(imageUrl);
		ImageUtils.loadImage(context, holder.image, item.goodsThumb, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		// The name shows in every mode; only the price depends on priceMode.
		holder.nameView.setText(item.goodsName);
		// With priceMode "0" the price view is hidden.
		if (priceMode.equals("0")) {
			holder.priceView.setVisibility(holder.priceView.GONE);
		} else {
			// shopPrice is shown as stored, with no character dropped.
			holder.priceView.setText(item.shopPrice);
		}

		return convertView;
	}

	/**
	 * 缓存数据
	 */
	static class RelatedGoodsHolder {
		// 商品图片
		public ImageView image;
		// 商品价格
		public TextView priceView;
		// 商品名称
		public TextView nameView;
	}
}
