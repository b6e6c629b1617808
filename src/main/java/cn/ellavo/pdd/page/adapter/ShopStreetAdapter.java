/*
 * Shows ShopItemBean entries in shopstreet_item rows, each with a logo loaded through ImageUtils
 * and two text lines. getView caches the logo and text views in a ViewHolder on the row tag when
 * it inflates a row. It then rebinds all three views on every call, recycled or new.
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
import cn.ellavo.pdd.page.Bean.ShopItemBean;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

public class ShopStreetAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<ShopItemBean> items;
	private Context context;

	public ShopStreetAdapter(Context context, List<ShopItemBean> items) {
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
		return position;
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.shopstreet_item, null);
			holder.logo = (ImageView) convertView
					.findViewById(R.id.sslogoImg);
			holder.name = (TextView) convertView.findViewById(R.id.ssName);
			holder.phone = (TextView) convertView
					.findViewById(R.id.ssPhone);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ShopItemBean item = this.items.get(position);

		String imageUrl = item.shopLogo;
		// 设定异步加载的图片的路径下标

		holder.logo.setTag(imageUrl);
		// The logo URL sits on the ImageView's tag and the holder on convertView's tag, so neither
		// overwrites the other. The logo is requested again every time a row is bound.
		ImageUtils.loadImage(context, holder.logo, imageUrl,
				R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);

		// The name view gets shopId, and the phone view gets a fixed contact-phone label followed
		// by shopName. A null shopName prints as "null" after the label.
		holder.name.setText(item.shopId);
		holder.phone.setText("联系电话：" + item.shopName);

		return convertView;
	}

	static class ViewHolder {
		public ImageView logo;
		public TextView name;
		public TextView phone;
	}
}
