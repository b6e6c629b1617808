/*
 * Binds GoodsBean2 rows for a subcategory goods list, showing a thumbnail, a name, badges, prices
 * and an extra price image. Thumbnails load through the adapter's own ImageLoader2. setItems swaps
 * in a new list and calls notifyDataSetChanged, so the list view reads getCount again and rebinds.
 * When priceMode is "0", the shop or promote price and the discount badge are hidden.
 */
package cn.ellavo.pdd.page.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.page.Bean.GoodsBean2;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.List;

/**
 * 子分类中的商品adapter
 */
public class ClassificationGoodsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<GoodsBean2> items;
	private ImageLoader2 imageDisplayer;
	private Context context;
	/**
	 * String flag compared with "0"; any other value shows the shop or promote price.
	 */
	private String priceMode;

	public ClassificationGoodsAdapter(Context context,
			List<GoodsBean2> items, String priceMode) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		imageDisplayer = new ImageLoader2();
		this.context = context;
		this.priceMode = priceMode;
	}

	/**
	 * listView加载完成之后的动态设置
	 * 
	 * @param items
	 *            动态绑定items集合
	 */
	public void setItems(List<GoodsBean2> items) {
		// Stores the given reference, so the caller's list is the one read from then on.
		this.items = items;
		// 刷新listView
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// items must be non-null, because size() is called on it directly.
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ClassificationGoodsHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the list's layout params are not applied to the row
			// root.
			convertView = inflater.inflate(R.layout.classificationgoods_2,null);
			holder = new ClassificationGoodsHolder();
			holder.image = (ImageView) convertView
					.findViewById(R.id.classificationgoodsImage);
			holder.actionImage = (ImageView) convertView
					.findViewById(R.id.actionimg22);
			holder.actionImage1 = (ImageView) convertView
					.findViewById(R.id.actionimgs1);
			holder.actionImage2 = (ImageView) convertView
					.findViewById(R.id.actionimgs2);
			holder.actionImage3 = (ImageView) convertView
					.findViewById(R.id.actionimgs3);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.classificationgoodsTV1);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.classificationgoodsTV2);
			holder.pricelabelView = (TextView) convertView
					.findViewById(R.id.classificationgoodsTV4);
			holder.priceImage = (ImageView) convertView
					.findViewById(R.id.classificationgoodsTV5);
			convertView.setTag(holder);
		} else {
			holder = (ClassificationGoodsHolder) convertView.getTag();
		}
		// 从列表中获取当前行的数据
		GoodsBean2 item = items.get(position);
		// 先显示默认图片，不是"无图片"占位图时才加载网络图片
		holder.image.setImageResource(R.drawable.ic_launcher);
		String imageUrl = item.goodsThumb;
		// Only the exact no-picture URL built from ApiConfig.baseUrl is skipped, and for it the
		// default drawable set just above stays. Any other URL, including an empty one, is handed
		// to the loader.
		if (!imageUrl.equals(ApiConfig.baseUrl+"/data/common/images/no_picture.gif")) {
			holder.image.setTag(imageUrl);
			imageDisplayer.display(holder.image, imageUrl);
		}
		holder.titleView.setText(item.name);
		
		// 根据volume、packages、favourable显示对应的标记图片
		String volume = item.volume.toString();
		String packages = item.packages.toString();
		String favourable = item.favourable.toString();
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
		if (priceMode.equals("0")) {
			holder.subtitleView.setVisibility(holder.subtitleView.GONE);
			holder.actionImage.setVisibility(holder.actionImage.GONE);
		} else {
			// 如果没有限时优惠(只显示商城价) shop_price-trim
			if (item.promotePrice.equals("")) {
				holder.subtitleView.setText(item.shopPrice);
				holder.actionImage.setVisibility(holder.actionImage2.GONE);
			} else {// 有限时优惠（显示限时优惠的价格）
				holder.subtitleView.setText(item.promotePrice);
				holder.actionImage.setVisibility(holder.actionImage2.VISIBLE);
			}
		}
		// The market price is set in every mode, including "0".
		holder.pricelabelView.setText(item.marketPrice);
		// yh is compared with a fixed literal. If it is equal, priceImage is hidden, and any other
		// value shows it.
		if (item.yh.toString().equals("\uffe50.00\u5143")) {
			holder.priceImage.setVisibility(holder.priceImage.GONE);
		} else {
			holder.priceImage.setVisibility(holder.priceImage.VISIBLE);
		}
		

		return convertView;
	}

	/**
	 * 缓存数据
	 */
	static class ClassificationGoodsHolder {
		public ImageView image;// 商品图片
		public ImageView actionImage;// 商品折扣与否
		public ImageView actionImage1;// 商品有赠品
		public ImageView actionImage2;// 商品有礼包
		public ImageView actionImage3;// 商品热卖
		public TextView titleView;// 商品名称
		public TextView subtitleView;// 商城价或限时优惠价
		/**
		 * Shows the market price as stored.
		 */
		public TextView pricelabelView;
		/**
		 * Visible unless yh equals the literal checked in getView.
		 */
		public ImageView priceImage;
	}
}
