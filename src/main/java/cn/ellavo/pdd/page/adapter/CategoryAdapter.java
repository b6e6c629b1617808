/*
 * Builds the category list: each row shows a category's name, a "more" link and a nested grid of
 * goods, where each goods entry is a map whose values are read with toString. Binding a row in
 * getView gives it a new GoodsGridAdapter over that category's value list and attaches two
 * listeners that capture the row position. Those listeners read this adapter's package-private
 * categories, context, userId and cityId, so these fields are state shared across the package. One
 * holder class serves both rows and grid cells, and each fills only its own views.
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
import cn.ellavo.pdd.page.Bean.AttributeBean;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;
import java.util.Map;

@SuppressLint("InflateParams")
public class CategoryAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	List<AttributeBean> categories;
	/**
	 * Replaced on each row bind, so it holds only the grid adapter of the row bound last.
	 */
	GoodsGridAdapter goodsAdapter;
	Context context;

	/**
	 * Passed through to the "more" listener, which puts both ids into the goods query URL.
	 */
	String userId;
	String cityId;
	public CategoryAdapter(Context context, List<AttributeBean>categories,
			String userId,String cityId){
		inflater=LayoutInflater.from(context);
		this.categories=categories;
		this.context=context;
		this.userId=userId;
		this.cityId=cityId;
	}

	@Override
	public int getCount() {
		return categories.size();
	}

	@Override
	public Object getItem(int position) {
		return categories.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		CategoryHolder holder;

		// A recycled row already carries its holder as a tag, so the id lookups run only when a
		// row is first inflated.
		if (convertView==null){

			holder=new CategoryHolder();
			convertView=inflater.inflate(R.layout.categoods_item, null);
			holder.categoryName=(TextView)convertView.findViewById(R.id.catename);
			holder.moreButton=(TextView)convertView.findViewById(R.id.catemore);
			holder.goodsGrid=(GridView)convertView.findViewById(R.id.categrid);
			convertView.setTag(holder);
		}else{
			holder=(CategoryHolder)convertView.getTag();
		}
		
		AttributeBean cat = categories.get(position);
		
		String catename=cat.name;
		holder.categoryName.setText(catename);
		
		// A new grid adapter on each bind means a recycled row shows the goods of its current
		// category, not those of the row it came from.
		goodsAdapter=new GoodsGridAdapter(context,cat.values);
		holder.goodsGrid.setAdapter(goodsAdapter);

		// New listeners on each bind carry the current position; keeping the old ones would open
		// the category the view showed before it was recycled.
		holder.moreButton.setOnClickListener(new CategoryMoreListener(this,position));

		holder.goodsGrid.setOnItemClickListener(new CategoryItemListener(this,position));
		
		return convertView;
	}

	/**
	 * Fills one grid cell per goods map; each map needs non-null values under thumb, name,
	 * promote_price, volume, packages, favourable, shop_price and market_price, since toString is
	 * called on each.
	 */
	private class GoodsGridAdapter extends BaseAdapter{
		private LayoutInflater inflater;
		private List<Map<String,Object>> goods;
		private Context context;

		public GoodsGridAdapter(Context context,List<Map<String,Object>> goods) {
			inflater=LayoutInflater.from(context);
			this.goods=goods;
			this.context=context;
		}

		@Override
		public int getCount() {
			int num=0;
			try {
				 num=goods.size();
			} catch (NullPointerException e) {
				// a missing goods list counts as empty
			}
			return num;
		}

		@Override
		public Object getItem(int position) {
			return goods.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CategoryHolder holder;

			if (convertView==null){

				holder=new CategoryHolder();
				convertView=inflater.inflate(R.layout.griditem,null);
				holder.goodsImage=(ImageView)convertView.findViewById(R.id.gridItemImage);
				holder.promoteIcon=(ImageView)convertView.findViewById(R.id.actionimg);
				holder.favourableIcon=(ImageView)convertView.findViewById(R.id.actionimg1);
				holder.packageIcon=(ImageView)convertView.findViewById(R.id.actionimg2);
				holder.volumeIcon=(ImageView)convertView.findViewById(R.id.actionimg3);
				holder.goodsName=(TextView)convertView.findViewById(R.id.gridItemName);
				holder.shopPrice=(TextView)convertView.findViewById(R.id.gridItemShopprice);
				holder.marketPrice=(TextView)convertView.findViewById(R.id.gridItemMarketprice);
				convertView.setTag(holder);
			}else{
				holder=(CategoryHolder)convertView.getTag();
			}
			Map<String, Object> good = goods.get(position);

			String img=good.get("thumb").toString();
			holder.goodsImage.setTag(img);
			ImageUtils.loadImage(context, holder.goodsImage,img, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
			holder.goodsName.setText(good.get("name").toString());
			String promotePrice=good.get("promote_price").toString();
			String volume=good.get("volume").toString();
			String pkg=good.get("packages").toString();
			String favourable=good.get("favourable").toString();
			// Each flag icon is set both ways so a recycled cell never keeps the visibility from
			// its last item; a value of "0", e.g. volume "0", hides the icon, and any other string
			// such as "1" shows it.
			if (volume.equals("0")) {
				holder.volumeIcon.setVisibility(View.GONE);
			}else{
				holder.volumeIcon.setVisibility(View.VISIBLE);
			}
			if (pkg.equals("0")) {
				holder.packageIcon.setVisibility(View.GONE);
			}else{
				holder.packageIcon.setVisibility(View.VISIBLE);
			}
			if (favourable.equals("0")) {
				holder.favourableIcon.setVisibility(View.GONE);
			}else{
				holder.favourableIcon.setVisibility(View.VISIBLE);
			}
			// An empty promote price falls back to the shop price with the promote icon hidden; a
			// promote price such as "9.90" is shown in the shop price field instead, with the icon
			// visible.
			if (promotePrice.equals("")) {
				holder.shopPrice.setText(good.get("shop_price").toString());
				holder.promoteIcon.setVisibility(View.GONE);
			}else{
				holder.shopPrice.setText(promotePrice);
				holder.promoteIcon.setVisibility(View.VISIBLE);
			}
			holder.marketPrice.setText(good.get("market_price").toString());
			// Draws the market price crossed out, beside the selling price shown above.
			holder.marketPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			
			return convertView;
		}
		
	}
	
	/**
	 * Shared by the row layout and the grid cell layout; a row fills the first three views and a
	 * grid cell fills the rest, so the others stay null.
	 */
	static class CategoryHolder {
		public TextView categoryName;
		public TextView moreButton;
		public GridView goodsGrid;
		public ImageView goodsImage;
		public ImageView promoteIcon;
		public ImageView favourableIcon;
		public ImageView packageIcon;
		public ImageView volumeIcon;
		public TextView goodsName;
		public TextView shopPrice;
		public TextView marketPrice;
	}
}
