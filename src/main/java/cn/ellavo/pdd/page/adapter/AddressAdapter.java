/*
 * Binds a list of AddressBean entries to rows of the uc_addressitem layout. The province, city and
 * district codes on each bean are turned into display names by scanning three {name, code} tables;
 * the village, detail address, receiver name and phone are shown as stored. Row views are recycled
 * through a holder kept in the row's tag, so getView must rewrite every field on each call.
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
import cn.ellavo.pdd.httpdate.ApiConfig;
import cn.ellavo.pdd.httpdate.DistrictCodes;
import cn.ellavo.pdd.httpdate.ProvinceCodes;
import cn.ellavo.pdd.page.Bean.AddressBean;

import java.util.List;

/**
 * 类阐述：地址列表的Adapter
 */
public class AddressAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Kept by reference, not copied, so getCount and getView always read the caller's current list
	 * contents.
	 */
	private List<AddressBean> addresses;

	public AddressAdapter(Context context, List<AddressBean> addresses) {
		super();
		this.inflater = LayoutInflater.from(context);
		this.addresses = addresses;
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever items are inserted or removed.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddressViewHolder holder = null;
		// Only a freshly inflated row does the findViewById lookups; a recycled row reuses the
		// holder stored in its tag.
		if (convertView == null) {
			holder = new AddressViewHolder();
			convertView = inflater.inflate(R.layout.uc_addressitem, null);
			holder.province = (TextView) convertView
					.findViewById(R.id.ucadrTextP);
			holder.city = (TextView) convertView.findViewById(R.id.ucadrTextC);
			holder.area = (TextView) convertView.findViewById(R.id.ucadrTextA);
			holder.village = (TextView) convertView
					.findViewById(R.id.ucadrTextV);
			holder.detail = (TextView) convertView
					.findViewById(R.id.ucadrTextD);
			holder.receiverName = (TextView) convertView
					.findViewById(R.id.ucadrTextName);
			holder.receiverPhone = (TextView) convertView
					.findViewById(R.id.ucadrTextNum);
			holder.invalidTag = (TextView) convertView
					.findViewById(R.id.is_invalid);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}
		AddressBean address = addresses.get(position);
		
		// 每行为 {名称, 编码}
		String[][] provinces = ProvinceCodes.provinces;
		String[][] cities = ApiConfig.cities;
		String[][] areas = DistrictCodes.districts;
		String province = "";
		String city = "";
		String area = "";
		// No break: every row is checked and the last match wins, and with no match the name stays
		// "". For example, if the bean's code equals the code in a row whose name is "A", then "A"
		// is shown.
		for (int i = 0, len = provinces.length; i < len; i++){
			// The table code is the receiver of equals, so a null province simply fails to
			// match.
			if (provinces[i][1].equals(address.province)) {
				province = provinces[i][0];
			}
		}
		// Cities come from ApiConfig.cities and are matched against address.city in the same
		// last-match-wins way.
		for (int i = 0, len = cities.length; i < len; i++) {
			if (cities[i][1].equals(address.city)) {
				city = cities[i][0];
			}
		}
		// The district code is matched against DistrictCodes.districts, and the result fills the
		// area view.
		for (int i = 0, len = areas.length; i < len; i++) {
			if (areas[i][1].equals(address.district)) {
				area = areas[i][0];
			}
		}

		// 如果地址为'失效地址',则设置文字提示
		if (address.isInvalid.equals("1")){
			// Both branches set the visibility, because a recycled row keeps the tag state of its
			// previous item. isInvalid must be non-null, since it is the receiver of equals.
			holder.invalidTag.setVisibility(View.VISIBLE);
		} else {
			holder.invalidTag.setVisibility(View.GONE);
		}
		
		// The three region views get the looked-up names, which may be empty; the remaining views
		// take the bean's strings directly.
		holder.province.setText(province);
		holder.city.setText(city);
		holder.area.setText(area);
		holder.village.setText(address.villagesName);
		holder.detail.setText(address.address);
		holder.receiverName.setText(address.consignee);
		holder.receiverPhone.setText(address.mobile);
		
		return convertView;
	}

	/**
	 * Caches the eight child views of one row so rebinding skips repeated view lookups.
	 */
	static class AddressViewHolder {
		public TextView province;
		public TextView city;
		public TextView area;
		public TextView village;
		public TextView detail;
		public TextView receiverName;
		public TextView receiverPhone;
		public TextView invalidTag;
	}
}
