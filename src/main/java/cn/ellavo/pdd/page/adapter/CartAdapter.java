/*
 * Binds cart entries to list rows with a thumbnail, name, unit price, subtotal and quantity,
 * loading thumbnails through an ImageLoader2 held by the adapter. Rows come from the list given to
 * the constructor or to setItems. recycle tears the adapter down: it empties the list, clears the
 * loader cache and strips the last bound row's views, leaving items and imageHelper null, so
 * setItems alone does not make getView usable again.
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
import cn.ellavo.pdd.page.Bean.CartGoodsBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

@SuppressLint("InflateParams")
public class CartAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<CartGoodsBean> items;
	private ImageLoader2 imageHelper;
	private Context context;

	public CartAdapter(Context context, List<CartGoodsBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;

		this.imageHelper = new ImageLoader2();
		this.context = context;
	}

	public void recycle() {
		if (null != items) {
			// clear() empties the caller's list as well, since the adapter holds the same
			// reference.
			items.clear();
			items = null;
		}

		if (null != imageHelper) {
			ImageLoader2.clearCache();
			imageHelper.display((ImageView) null, (String) null);
			imageHelper = null;
		}

		// Only the row bound most recently is reached here, because the holder field is
		// overwritten on every getView call.
		if (null != holder && null != holder.image) {
			holder.image.setImageResource(0);
			holder.image.setImageBitmap(null);
			holder.image = null;
			holder.name = null;
			holder.price = null;
			holder.addNumber = null;
		}
	}

	public void setItems(List<CartGoodsBean> items) {
		this.items = items;
		this.notifyDataSetChanged();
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

	/**
	 * Holder of the last row passed through getView, kept in a field so recycle can reach it.
	 */
	private CartHolder holder;

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			holder = new CartHolder();
			convertView = this.inflater.inflate(R.layout.sp_account_listitem, null);

			holder.image = (ImageView) convertView.findViewById(R.id.spaclImgId);
			holder.name = (TextView) convertView.findViewById(R.id.spaclTextName);
			holder.price = (TextView) convertView.findViewById(R.id.spaclTextPrice);
			holder.totalPrice = (TextView) convertView.findViewById(R.id.spaclTextPriceAll);
			holder.addNumber = (TextView) convertView.findViewById(R.id.spacladdNum);
			convertView.setTag(holder);
		} else {
			holder = (CartHolder) convertView.getTag();
		}

		CartGoodsBean item = this.items.get(position);
		// The launcher icon is set first so a recycled row shows no previous item's picture, and
		// the tag records the url this view now expects.
		holder.image.setImageResource(R.drawable.ic_launcher);
		String url = item.goodsImg;
		holder.image.setTag(url);
		this.imageHelper.display(holder.image, url);
		holder.name.setText(item.goodsName);
		holder.price.setText(item.goodsPrice);
		holder.totalPrice.setText(item.subtotal);
		holder.addNumber.setText(item.goodsNumber);

		return convertView;
	}

	static class CartHolder {
		public ImageView image;
		public TextView name;
		public TextView price;
		public TextView totalPrice;
		public TextView addNumber;
	}
}
