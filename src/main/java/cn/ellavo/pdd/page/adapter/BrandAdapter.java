/*
 * Supplies a list with one row per SimpleBean, showing its name in the single TextView of the
 * brand row layout. The adapter keeps the caller's list reference, and getView inflates a row only
 * when no recycled view is offered, otherwise reusing the holder stored in the view's tag.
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
import cn.ellavo.pdd.page.Bean.SimpleBean;

import java.util.List;

public class BrandAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<SimpleBean> items;

	public BrandAdapter(Context context, List<SimpleBean> items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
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
		// Ids are row positions, so they shift when the list is reordered.
		return position;
	}

	@SuppressLint({"ViewHolder", "InflateParams"})
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BrandHolder holder;
		if (convertView == null) {
			holder = new BrandHolder();
			convertView = this.inflater.inflate(R.layout.goodsscreeningbrande, null);
			holder.brandText = (TextView) convertView.findViewById(R.id.classificationgoods_brandTv);

			// The tag is what lets the else branch recover the holder when the row is reused.
			convertView.setTag(holder);
		} else {
			holder = (BrandHolder) convertView.getTag();
		}

		SimpleBean brand = this.items.get(position);
		holder.brandText.setText(brand.name);

		return convertView;
	}

	static class BrandHolder {
		public TextView brandText;
	}
}
