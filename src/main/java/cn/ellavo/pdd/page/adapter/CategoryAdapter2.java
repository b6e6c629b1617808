/*
 * Binds a list of categories in which each row shows a title, a grid of that category's goods and
 * a "more" link. For each row, getView builds a new inner goods adapter over the category's
 * children maps. It also attaches two listeners that keep the row position, so clicks are resolved
 * later against categories2 through this adapter's package-visible fields. The inner adapter reads
 * priceMode from the outer instance to choose between showing prices and showing a login prompt.
 * release empties and drops the category list, and detaches the grid recorded in the shared holder
 * field when there is one.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.CategoryBean;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;
import java.util.Map;

/**
 * 商品分类adapter，列表的每一项里是一个GridView
 * 
 * 父adapter(CategoryAdapter2)显示分类，子adapter(CategoryGoodsAdapter)显示该分类的商品，
 * 子GridView的点击由CategoryGoodsClickListener处理
 */
public class CategoryAdapter2 extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Category rows. The click listeners read this list directly, so it must still hold the same
	 * entries when a click arrives.
	 */
	List<CategoryBean> categories2;
	/**
	 * Shared with the inner goods adapter, whose getView overwrites it on every call; release
	 * works on whatever it last held.
	 */
	private CategoryHolder holder;
	/**
	 * Holds only the goods adapter created by the most recent outer getView call.
	 */
	CategoryGoodsAdapter categories;
	Context context;
	/**
	 * String flag: "0" hides prices in the goods grid and shows the login view instead; any other
	 * value shows prices.
	 */
	private String priceMode;
	/**
	 * Passed unchanged to CateMoreActivity as the "sid" extra.
	 */
	String sid;

	public CategoryAdapter2(Context context,
			List<CategoryBean> categories2, String priceMode, String sid) {
		inflater = LayoutInflater.from(context);
		this.categories2 = categories2;
		this.context = context;
		this.priceMode = priceMode;
		this.sid = sid;
	}

	/**
	 * 释放资源
	 */
	public void release() {
		// clear() empties the same List object the caller handed to the constructor, not a copy.
		if (categories2 != null) {
			categories2.clear();
			categories2 = null;
		}
		// The holder field is null until the goods grid's getView assigns it.
		if (holder != null && holder.goodsGrid != null) {
			holder.goodsGrid.setAdapter(null);
			holder.catenameView = null;
			holder.goodsGrid = null;
		}
	}

	@Override
	public int getCount() {
		int result = 0;
		// A null list, as left by release, gives 0 rows instead of an exception.
		try {
			result = categories2.size();
		} catch (NullPointerException e) {

		}
		return result;
	}

	@Override
	public Object getItem(int position) {
		return categories2.get(position);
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
		CategoryHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the list's layout params are not applied to the row
			// root.
			convertView = inflater.inflate(R.layout.psmygridview, null);
			holder = new CategoryHolder();
			holder.catenameView = (TextView) convertView
					.findViewById(R.id.pcatename);
			holder.goodsGrid = (GridView) convertView
					.findViewById(R.id.pcategrid);
			holder.moreView = (TextView) convertView
					.findViewById(R.id.pcatemore);
			convertView.setTag(holder);
		} else {
			holder = (CategoryHolder) convertView.getTag();
		}
		// 从列表中获取当前行的数据
		CategoryBean objs = categories2.get(position);
		// The bean's id is what appears as the category heading; CategoryMoreClickListener also
		// sends it as "ctitle".
		String cateName = objs.id;
		holder.catenameView.setText(cateName);
		// 这里新创建了adapter
		categories = new CategoryGoodsAdapter(context, objs.children);
		holder.goodsGrid.setAdapter(categories);
		// The listeners store the row position rather than the data, so a click looks up
		// categories2 at the time of the click.
		holder.goodsGrid
				.setOnItemClickListener(new CategoryGoodsClickListener(this,
						position));
		holder.moreView.setOnClickListener(new CategoryMoreClickListener(this,
				position));
		return convertView;
	}

	/**
	 * 分类中GridView的商品名、商品图片绑定Adapter
	 */
	private class CategoryGoodsAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private List<Map<String, Object>> items;

		public CategoryGoodsAdapter(Context context,
				List<Map<String, Object>> items) {
			inflater = LayoutInflater.from(context);
			this.items = items;
			this.context = context;
		}

		@Override
		public int getCount() {
			int result = 0;
			try {
				result = items.size();
			} catch (NullPointerException e) {

			}
			return result;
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
		public View getView(int position, View convertView, ViewGroup parent) {

			if (convertView == null) {
				// Assigns the outer holder field, not a local, so the holder of the most recently
				// bound grid cell is what release later sees.
				holder = new CategoryHolder();
				convertView = inflater.inflate(R.layout.griditem, null);
				holder.image = (ImageView) convertView
						.findViewById(R.id.gridItemImage);
				holder.actionImage = (ImageView) convertView
						.findViewById(R.id.actionimg);
				holder.actionImage1 = (ImageView) convertView
						.findViewById(R.id.actionimg1);
				holder.actionImage2 = (ImageView) convertView
						.findViewById(R.id.actionimg2);
				holder.actionImage3 = (ImageView) convertView
						.findViewById(R.id.actionimg3);
				holder.nameView = (TextView) convertView
						.findViewById(R.id.gridItemName);
				holder.shopPriceView = (TextView) convertView
						.findViewById(R.id.gridItemShopprice);
				holder.marketPriceView = (TextView) convertView
						.findViewById(R.id.gridItemMarketprice);
				holder.loginView = (TextView) convertView
						.findViewById(R.id.gridItemlogin);
				convertView.setTag(holder);
			} else {
				holder = (CategoryHolder) convertView.getTag();
			}
			// Each key is read with toString(), so a missing key throws. thumb, name,
			// promote_price, volume, packages and favourable must always be present, and
			// shop_price and market_price must be present when prices are shown.
			Map<String, Object> item = items.get(position);
			String imageUrl = item.get("thumb").toString();
			holder.image.setTag(imageUrl);
			ImageUtils.loadImage(context, holder.image, imageUrl,
					R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
			holder.nameView.setText(item.get("name").toString());
			String promote_price = item.get("promote_price").toString();
			String volume = item.get("volume").toString();
			String packages = item.get("packages").toString();
			String favourable = item.get("favourable").toString();
			// A flag of exactly "0" hides its badge, and any other text, including "", shows it.
			// volume drives actionImage3, packages drives actionImage2 and favourable drives
			// actionImage1.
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
			// Visibility is set in both branches because a recycled cell may last have been bound
			// in the other mode.
			if (priceMode.equals("0")) {
				holder.shopPriceView.setVisibility(holder.shopPriceView.GONE);
				holder.marketPriceView.setVisibility(holder.marketPriceView.GONE);
				holder.loginView.setVisibility(holder.loginView.VISIBLE);
			} else {
				// 判断商城的商品是不是有限时折扣优惠价格
				if (promote_price.equals("")) {
					// 如果没有限时优惠(只显示商城价) shop_price-trim
					String price = item.get("shop_price").toString();
					// Drops the last character, so "12.50x" becomes "12.50"; an empty shop_price
					// throws StringIndexOutOfBoundsException.
					String price2 = price.substring(0, price.length() - 1);
					holder.shopPriceView.setText(price2);
					// GONE and VISIBLE are View constants, so reading them through actionImage2
					// gives the same value. The discount badge shows only when a promote price
					// exists.
					holder.actionImage.setVisibility(holder.actionImage2.GONE);
				} else {
					// 有限时优惠（显示限时优惠的价格）
					String price2 = promote_price.substring(0, promote_price.length() - 1);
					holder.shopPriceView.setText(price2);
					holder.actionImage.setVisibility(holder.actionImage2.VISIBLE);
				}
				holder.shopPriceView.setVisibility(holder.shopPriceView.VISIBLE);
				holder.loginView.setVisibility(holder.loginView.GONE);
				holder.marketPriceView.setVisibility(holder.marketPriceView.VISIBLE);
				String price = item.get("market_price").toString();
				// The market price is trimmed the same way and must not be empty.
				String price2 = price.substring(0, price.length() - 1);
				holder.marketPriceView.setText(price2);
				holder.marketPriceView.setText(price2);
				// Strike-through marks the market price as the pre-discount price; setFlags
				// replaces the paint's whole flag set with this one.
				holder.marketPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			}

			return convertView;
		}

	}

	/**
	 * 缓存数据
	 */
	static class CategoryHolder {
		public TextView catenameView;// 分类名称
		public TextView moreView;// 分类商品更多
		public GridView goodsGrid;// 分类商品
		public ImageView image;// 商品图片
		public ImageView actionImage;// 商品折扣与否
		public ImageView actionImage1;// 商品有赠品
		public ImageView actionImage2;// 商品有礼包
		public ImageView actionImage3;// 商品热卖
		public TextView nameView;// 商品名称
		public TextView shopPriceView;// 商城价
		public TextView marketPriceView;// 市场价折扣前
		public TextView loginView;// 登录价格
	}

}
