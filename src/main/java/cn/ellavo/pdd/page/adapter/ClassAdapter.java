/*
 * Binds option groups, with each row showing the group name over a grid of its options, each
 * option with an image and a name. Every getView creates a new grid adapter over the group's
 * options and a ClassItemClickListener that holds the row position. That listener reaches back
 * into optionGroups, context and the editor field. getView fetches the "User" SharedPreferences
 * and a new editor on each call, so the listener uses the editor made by the most recent bind.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.page.Bean.OptionGroupBean;
import cn.ellavo.pdd.page.util.ImageUtils;

import java.util.List;
import java.util.Map;

/**
 * 分类adapter(双层adapter关系，逻辑如商品分类)
 */
public class ClassAdapter extends BaseAdapter {
	/**
	 * Holds only the grid adapter created by the most recent bind.
	 */
	ClassGridAdapter classGridAdapter;
	private SharedPreferences prefs;
	/**
	 * Package-visible so ClassItemClickListener can remove and write preferences; it stays null
	 * until getView first runs.
	 */
	SharedPreferences.Editor editor;
	private LayoutInflater inflater;
	/**
	 * Must be non-null, because getCount calls size() on it directly.
	 */
	List<OptionGroupBean> optionGroups;
	Context context;

	public ClassAdapter(Context context, List<OptionGroupBean> optionGroups) {
		inflater = LayoutInflater.from(context);
		this.optionGroups = optionGroups;
		this.context = context;
	}

	@Override
	public int getCount() {
		return optionGroups.size();
	}

	@Override
	public Object getItem(int position) {
		return optionGroups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {

		// Fetched on each bind, so an editor exists before any grid cell in a shown row can be
		// clicked.
		prefs = context.getSharedPreferences("User", Context.MODE_PRIVATE);
		editor = prefs.edit();
		ClassHolder holder;
		if (convertView == null) {
			// Inflated without a parent, so the list's layout params are not applied to the row
			// root.
			convertView = inflater.inflate(R.layout.classtentitem, null);
			holder = new ClassHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.class_title);
			holder.goodsGrid = (GridView) convertView.findViewById(R.id.class_grid);
			convertView.setTag(holder);
		} else {
			holder = (ClassHolder) convertView.getTag();
		}
		// 从列表中获取当前行的数据
		OptionGroupBean objs = optionGroups.get(position);
		String titleName = objs.name;
		holder.titleView.setText(titleName);
		// A new grid adapter per bind keeps a recycled row from showing another group's options.
		classGridAdapter = new ClassGridAdapter(context, objs.options);
		holder.goodsGrid.setAdapter(classGridAdapter);
		// The listener keeps the row position; the clicked option is found in optionGroups when
		// the click happens.
		holder.goodsGrid.setOnItemClickListener(new ClassItemClickListener(this, position));
		return convertView;
	}

	/**
	 * 分类中GridView的名称、图片绑定Adapter
	 * 
	 */
	private class ClassGridAdapter extends BaseAdapter {

		private Context context;
		private LayoutInflater inflater;
		private List<Map<String, Object>> items;

		public ClassGridAdapter(Context context, List<Map<String, Object>> items) {
			inflater = LayoutInflater.from(context);
			this.items = items;
			this.context = context;
		}

		@Override
		public int getCount() {
			int result = 0;
			// A null options list gives an empty grid instead of an exception.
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

			ClassHolder holder;
			if (convertView == null) {
				holder = new ClassHolder();
				convertView = inflater.inflate(R.layout.classtentitem_item, null);
				holder.image = (ImageView) convertView.findViewById(R.id.clagrid_img);
				holder.nameView = (TextView) convertView.findViewById(R.id.clagrid_text);
				convertView.setTag(holder);
			} else {
				holder = (ClassHolder) convertView.getTag();
			}
			Map<String, Object> item = items.get(position);
			// The relative goodsTypeImgUrl is appended to the server address, so "a.png" becomes
			// that base followed by "a.png". A missing key throws in toString().
			String imageUrl = ApiConfig.baseUrl + item.get("goodsTypeImgUrl").toString();
			holder.image.setTag(imageUrl);
			ImageUtils.loadImage(context, holder.image, imageUrl, R.drawable.ic_launcher, R.drawable.ic_launcher, 0, 0);
			// goodsTypeName must be present, because a missing key throws in toString().
			holder.nameView.setText(item.get("goodsTypeName").toString());
			return convertView;
		}
	}

	/**
	 * 缓存数据
	 */
	static class ClassHolder {
		public TextView titleView;
		public GridView goodsGrid;
		public ImageView image;
		public TextView nameView;
	}

}
