/*
 * Binds favourites rows from OrderSummaryBean objects, each showing an image, a name and a price.
 * The bean's fee field is used as the image URL, count as the name text and discount as the price
 * text, all as they stand. Images go through an ImageLoader2 that belongs to this adapter, after a
 * default drawable is set.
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
import cn.ellavo.pdd.page.Bean.OrderSummaryBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * 收藏夹页面 adapter
 */
public class CollectionAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Must be non-null, because getCount calls size() on it directly.
	 */
	private List<OrderSummaryBean> items;
	private ImageLoader2 imageDisplayer;
	private Context context;

	public CollectionAdapter(Context context, List<OrderSummaryBean> items) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageDisplayer = new ImageLoader2();
		this.context = context;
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

		CollectionHolder holder;
		if (convertView == null) {
			holder = new CollectionHolder();
			// Inflated without a parent, so the list's layout params are not applied to the row
			// root.
			convertView = inflater.inflate(R.layout.uc_collectionitem, null);
			holder.image = (ImageView) convertView.findViewById(R.id.collectionImgId);
			holder.nameView = (TextView) convertView.findViewById(R.id.collectionTextName);
			holder.priceView = (TextView) convertView.findViewById(R.id.collectionTextPrice);
			convertView.setTag(holder);
		} else {
			holder = (CollectionHolder) convertView.getTag();
		}
		OrderSummaryBean item = items.get(position);
		// The default drawable is set first so a recycled row does not keep the previous item's
		// picture until display replaces it.
		holder.image.setImageResource(R.drawable.ic_launcher);
		// fee is used as the image address, both as the view's tag and as the loader's URL.
		String imageUrl = item.fee;
		holder.image.setTag(imageUrl);
		imageDisplayer.display(holder.image, item.fee);
		// count fills the name text and discount fills the price text.
		holder.nameView.setText(item.count);
		holder.priceView.setText(item.discount);

		return convertView;
	}

	/**
	 * 缓存数据
	 */
	static class CollectionHolder {
		// 商品图片
		public ImageView image;
		// 商品名称
		public TextView nameView;
		// 商品价格
		public TextView priceView;
	}
}
