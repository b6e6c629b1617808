/*
 * Feeds a dropdown with regions, each given as a map that holds a "region_name" and a "region_id"
 * entry. Every row shows both values as text in the workerdropdown layout, recycled through a
 * holder in the view's tag. getItem returns the whole map, so a selection handler can read either
 * key.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ellavo.pdd.R;

import java.util.List;
import java.util.Map;

/**
 * 类阐述：下拉菜单的Adapter,用于显示省市区
 */
public class RegionDropdownAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Every map must contain non-null values for both keys, because getView calls toString on them
	 * directly.
	 */
	private List<Map<String, Object>> regions;

	public RegionDropdownAdapter(Context context,
			List<Map<String, Object>> regions) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.regions = regions;
	}

	@Override
	public int getCount() {
		return regions.size();
	}

	@Override
	public Object getItem(int position) {
		return regions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is returned as the id; the region's own id lives only in the map.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RegionDropdownViewHolder holder = null;
		if (convertView == null) {
			holder = new RegionDropdownViewHolder();
			// Lookups run only for a newly inflated row; a reused row gets its holder from the
			// tag.
			convertView = inflater.inflate(R.layout.workerdropdown, null);
			holder.regionName = (TextView) convertView
					.findViewById(R.id.dropName);
			holder.regionId = (TextView) convertView.findViewById(R.id.dropId);
			convertView.setTag(holder);
		} else {
			holder = (RegionDropdownViewHolder) convertView.getTag();
		}
		// Values may be any object type and are shown through toString, so an Integer id of 110
		// appears as "110".
		holder.regionName.setText(regions.get(position).get("region_name")
				.toString());
		holder.regionId.setText(regions.get(position).get("region_id")
				.toString());
		return convertView;
	}

	static class RegionDropdownViewHolder {
		public TextView regionId;
		public TextView regionName;
	}

}
