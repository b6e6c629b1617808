/*
 * Binds GoodsBean items into grid cells with a thumbnail, a name, three badge icons and prices.
 * Badges follow volume, packages and favourable. When priceMode is "0", both prices are replaced
 * by the login view. Otherwise the promote price, or the shop price when there is none, is shown
 * next to a struck-through market price. Each shown price has its last character dropped first.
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

/**
 * 商品列表adapter
 */
public class GoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Must be non-null, because getCount calls size() on it directly.
	 */
	private List<GoodsBean> items;
	private Context context;
	/**
	 * String flag: "0" shows the login view in place of prices.
	 */
	private String priceMode;

	public GoodsAdapter(Context context, List<GoodsBean> items, String priceMode) {
		inflater = LayoutInflater.from(context);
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

	/*
	 * position代表当前在那一行 convertView代表当前动作的view，可能为null
	 */
	@Override
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsHolder holder;
		if (convertView == null) {
			// Uses the same griditem layout as CategoryAdapter2's goods grid, so both bind the
			// same view ids.
			convertView = inflater.inflate(R.layout.griditem, null);
			holder = new GoodsHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.gridItemImage);
			holder.nameView = (TextView) convertView.findViewById(R.id.gridItemName);
			holder.shopPriceView = (TextView) convertView.findViewById(R.id.gridItemShopprice);
			holder.marketPriceView = (TextView) convertView.findViewById(R.id.gridItemMarketprice);
			holder.actionImage = (ImageView) convertView.findViewById(R.id.actionimg);
			holder.actionImage1 = (ImageView) convertView.findViewById(R.id.actionimg1);
			holder.actionImage2 = (ImageView) convertView.findViewById(R.id.actionimg2);
			holder.actionImage3 = (ImageView) convertView.findViewById(R.id.actionimg3);
			holder.loginView = (TextView) convertView.findViewById(R.id.gridItemlogin);
			convertView.setTag(holder);
		} else {
			holder = (GoodsHolder) convertView.getTag();
		}
		// 从列表中获取当前行的数据
		GoodsBean item = items.get(position);
		String imageUrl = item.thumb;
		holder.image.setTag(imageUrl);
		ImageUtils.loadImage(context, holder.image, imageUrl, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		holder.nameView.setText(item.name);
		// volume, packages and favourable go through toString(), so each must be non-null.
		String volume = item.volume.toString();
		String packages = item.packages.toString();
		String favourable = item.favourable.toString();

		// 根据volume、packages、favourable显示对应的标记图片
		if (volume.equals("0")) {
			holder.actionImage3.setVisibility(holder.actionImage3.GONE);
		} else {
			holder.actionImage3.setVisibility(holder.actionImage3.VISIBLE);
		}
		if (packages.equals("0")) {
			holder.actionImage2.setVisibility(holder.actionImage2.GONE);
		} else {
			holder.actionImage2.setVisibility(holder.actionImage2.VISIBLE);
		}
		if (favourable.equals("0")) {
			holder.actionImage1.setVisibility(holder.actionImage1.GONE);
		} else {
			holder.actionImage1.setVisibility(holder.actionImage1.VISIBLE);
		}

		// Visibility is set in both branches because a recycled cell may last have been bound in
		// the other mode.
		if (priceMode.equals("0")) {
			holder.shopPriceView.setVisibility(holder.shopPriceView.GONE);
			holder.marketPriceView.setVisibility(holder.marketPriceView.GONE);
			holder.loginView.setVisibility(holder.loginView.VISIBLE);
		} else {
			// 判断商城的商品是不是有限时折扣优惠价格
			if (item.promotePrice.equals("")) {
				// 如果没有限时优惠(只显示商城价) shop_price-trim
				String price = item.shopPrice;
				// Drops the last character, so "9.90x" becomes "9.90"; an empty shopPrice throws
				// StringIndexOutOfBoundsException.
				String price2 = price.substring(0, price.length() - 1);
				holder.shopPriceView.setText(price2);
				// GONE and VISIBLE are View constants, so reading them through actionImage2 gives
				// the same value as reading them through actionImage.
				holder.actionImage.setVisibility(holder.actionImage2.GONE);
			} else {
				// 有限时优惠（显示限时优惠的价格）
				String price2 = item.promotePrice.substring(0, item.promotePrice.length() - 1);
				holder.shopPriceView.setText(price2);
				holder.actionImage.setVisibility(holder.actionImage2.VISIBLE);
			}
			holder.shopPriceView.setVisibility(holder.shopPriceView.VISIBLE);
			holder.loginView.setVisibility(holder.loginView.GONE);
			holder.marketPriceView.setVisibility(holder.marketPriceView.VISIBLE);
			// 显示市场价
			String price = item.marketPrice;
			// Trimmed the same way as the shop price, so marketPrice must not be empty either.
			String price2 = price.substring(0, price.length() - 1);
			holder.marketPriceView.setText(price2);
			// Strike-through marks the market price as the pre-discount price; setFlags replaces
			// the paint's whole flag set with this one.
			holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}

		return convertView;
	}

	/**
	 * 缓存数据
	 */
	static class GoodsHolder {
		public ImageView image;// 商品图片
		public TextView nameView;// 商品名称
		public TextView shopPriceView;// 商城价
		public TextView marketPriceView;// 市场价折扣前
		public ImageView actionImage;// 商品折扣与否
		public ImageView actionImage1;// 商品有赠品
		public ImageView actionImage2;// 商品有礼包
		public ImageView actionImage3;// 商品热卖
		public TextView loginView;// 登录价格
	}
}
