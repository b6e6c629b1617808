/*
 * Fills griditem cells with BestGoodsBean items and shows or hides prices by a login state that is
 * fixed when the adapter is built. getView takes the ViewHolder from a recycled cell's tag and
 * loads the thumbnail through ImageUtils. It then toggles three promotion icons from the item's
 * volume, packages and favourable flags. Last, it shows either the login hint or the prices. Each
 * toggle sets both VISIBLE and GONE explicitly, because a recycled cell keeps whatever visibility
 * the previous row left.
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
import cn.ellavo.pdd.page.Bean.BestGoodsBean;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;

public class LoginGridGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;

	private List<BestGoodsBean> items;

	private Context context;

	/**
	 * Compared with "0" on every getView call. "0" hides the prices and shows the login hint, and
	 * any other value shows the prices. A null value throws.
	 */
	private String loginState;

	public LoginGridGoodsAdapter(Context context, List<BestGoodsBean> items,

	String loginState1) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		this.loginState = loginState1;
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
		BestGoodsBean item = this.items.get(position);
		String imageUrl = item.thumb;

		// The URL goes on the ImageView's own tag while the holder sits on convertView's tag, so
		// the two don't overwrite each other.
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

		// As with volume above, only the exact string "0" hides an icon. "" or "00" still show it,
		// and a null flag throws.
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
			// This branch never touches actionImage1, so it keeps the visibility the layout gives
			// it.
			holder.shopPrice.setVisibility(View.GONE);
			holder.marketPrice.setVisibility(View.GONE);
			holder.loginHint.setVisibility(View.VISIBLE);
		} else {
			/* 价格去掉最后一个字符后显示 */
			if (item.promotePrice.equals("")) {
				String value2 = item.shopPrice;
				// Drops the last character before display, e.g. "19.90x" becomes "19.90". The
				// price needs at least one character, because an empty string makes substring(0,
				// -1) throw.
				String value4 = value2.substring(0, value2.length() - 1);
				holder.shopPrice.setText(value4);/* 设置商店价格 */
				// actionImage1 is shown only when a promotional price replaces the shop price.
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
			// Sets the paint's flags to strike-through only, replacing any other flags on that
			// paint.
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
