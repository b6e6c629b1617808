/*
 * Fills griditem cells with NewGoodsBean2 items and decides by a login state passed at
 * construction whether prices appear. For each position, getView reuses the cached ViewHolder of a
 * recycled cell and loads the thumbnail through ImageUtils. It shows or hides three promotion
 * icons by the item's volume, packages and favourable strings. It then shows either the login hint
 * or the promotional or shop price with a struck-through market price. Every visibility is set in
 * both directions, so a recycled cell never carries over state from an earlier row.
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
import cn.ellavo.pdd.page.Bean.NewGoodsBean2;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

public class PriceGridGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<NewGoodsBean2> items;
	private Context context;
	/**
	 * Read on every getView call. "0" means prices stay hidden behind the login hint, and any
	 * other value shows them. A null state throws on equals.
	 */
	private String loginState;

	public PriceGridGoodsAdapter(Context context, List<NewGoodsBean2> items,
			String loginState1) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		this.loginState = loginState1;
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
			convertView = inflater.inflate(R.layout.griditem, null);
			holder.image = (ImageView) convertView
					.findViewById(R.id.gridItemImage);
			holder.actionImage1 = (ImageView) convertView
					.findViewById(R.id.actionimg);
			holder.actionImage2 = (ImageView) convertView
					.findViewById(R.id.actionimg1);
			holder.actionImage3 = (ImageView) convertView
					.findViewById(R.id.actionimg2);
			holder.actionImage4 = (ImageView) convertView
					.findViewById(R.id.actionimg3);

			holder.name = (TextView) convertView
					.findViewById(R.id.gridItemName);
			holder.shopPrice = (TextView) convertView
					.findViewById(R.id.gridItemShopprice);
			holder.marketPrice = (TextView) convertView
					.findViewById(R.id.gridItemMarketprice);
			holder.loginHint = (TextView) convertView
					.findViewById(R.id.gridItemlogin);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewGoodsBean2 item = this.items.get(position);
		// 商品图片
		String imageUrl = item.thumb;
		// The URL is tagged on the ImageView itself, which is separate from the holder tag on
		// convertView.
		holder.image.setTag(imageUrl);
		ImageUtils.loadImage(context, holder.image, imageUrl,
				R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
		/* 设置商品名称 */
		holder.name.setText(item.name);
		/* 活动图标 */
		if (item.volume.equals("0"))
			holder.actionImage4.setVisibility(View.GONE);
		else
			holder.actionImage4.setVisibility(View.VISIBLE);

		// Like volume above, only the exact text "0" hides an icon, and a null flag throws.
		if (item.packages.equals("0"))
			holder.actionImage3.setVisibility(View.GONE);
		else
			holder.actionImage3.setVisibility(View.VISIBLE);

		if (item.favourable.equals("0"))
			holder.actionImage2.setVisibility(View.GONE);
		else
			holder.actionImage2.setVisibility(View.VISIBLE);

		/* 状态为"0"时隐藏价格，显示登录提示 */
		if (loginState.equals("0")) {
			// Here actionImage1 is left as the layout set it, because only the price branch below
			// changes it.
			holder.shopPrice.setVisibility(View.GONE);
			holder.marketPrice.setVisibility(View.GONE);
			holder.loginHint.setVisibility(View.VISIBLE);
		} else {
			/* 价格去掉最后一个字符后显示 */
			if (item.promotePrice.equals("")) {
				String value2 = item.shopPrice;
				// The last character is cut off before display, e.g. "8.00x" shows "8.00". An
				// empty price makes substring(0, -1) throw, so each shown price needs at least one
				// character.
				String value4 = value2.substring(0, value2.length() - 1);
				holder.shopPrice.setText(value4);/* 设置商店价格 */
				holder.actionImage1.setVisibility(View.GONE);
			} else {
				String value1 = item.promotePrice;
				String value3 = value1.substring(0, value1.length() - 1);
				holder.shopPrice.setText(value3);
				holder.actionImage1.setVisibility(View.VISIBLE);
			}
			holder.shopPrice.setVisibility(View.VISIBLE);
			holder.loginHint.setVisibility(View.GONE);
			/* 设置市场价格 */
			holder.marketPrice.setVisibility(View.VISIBLE);
			String value2 = item.marketPrice;
			String value4 = value2.substring(0, value2.length() - 1);
			holder.marketPrice.setText(value4);
			// setFlags leaves strike-through as the only paint flag on the market price view.
			holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		}
		return convertView;
	}

	static class ViewHolder {
		public ImageView image;
		public ImageView actionImage1;
		public ImageView actionImage2;
		public ImageView actionImage3;
		public ImageView actionImage4;
		public TextView shopPrice;
		public TextView marketPrice;
		public TextView name;
		public TextView loginHint;
	}
}
