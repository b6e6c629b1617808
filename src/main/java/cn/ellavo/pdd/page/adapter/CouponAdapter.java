/*
 * Lists CouponBean coupons as uc_couponsitem rows, each showing serial, status, money, name,
 * minimum amount and end date, with a detail section that opens and closes in place. The adapter
 * owns expandedCoupons. The expand and collapse listeners created in getView add or remove the
 * row's coupon there and switch the detail, up and down sections. setData swaps the list and asks
 * the view to rebind, after which each row's state is read back from that set.
 */
package cn.ellavo.pdd.page.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ellavo.pdd.R;
import cn.ellavo.pdd.page.Bean.CouponBean;
import cn.ellavo.pdd.page.ImageLoader2;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CouponAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Public and replaced wholesale by setData; a caller that changes its contents directly has to
	 * call notifyDataSetChanged itself for the rows to update.
	 */
	public List<CouponBean> coupons;
	/**
	 * Membership goes by CouponBean's equals and hashCode, so after setData a coupon stays open
	 * only if its new bean counts as equal to the old one.
	 */
	final Set<CouponBean> expandedCoupons = new HashSet<CouponBean>();

	public CouponAdapter(final Context context, final List<CouponBean> coupons) {
		this.inflater = LayoutInflater.from(context);
		this.coupons = coupons;
		new ImageLoader2();
	}
	  public void setData(List<CouponBean> coupons){  
	        this.coupons = coupons;  
	        this.notifyDataSetChanged();  
	    }  

	@Override
	public int getCount() {
		return coupons.size();
	}

	@Override
	public Object getItem(final int position) {
		return coupons.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@SuppressLint({"ViewHolder","InflateParams"})
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		CouponViewHolder holder;
		if (convertView == null) {
			holder = new CouponViewHolder();
			convertView = inflater.inflate(R.layout.uc_couponsitem, null);
			holder.couponSn = (TextView) convertView.findViewById(R.id.coupons_sn);
			holder.couponStatus = (TextView) convertView.findViewById(R.id.coupons_status);
			holder.money = (TextView) convertView.findViewById(R.id.coupons_money);
			holder.couponName = (TextView) convertView.findViewById(R.id.coupons_name);
			holder.minAmount = (TextView) convertView.findViewById(R.id.coupons_min);
			holder.date = (TextView) convertView.findViewById(R.id.coupons_date);
			holder.detailLayout = (LinearLayout) convertView.findViewById(R.id.couponsitemLL);
			holder.upLayout = (LinearLayout) convertView.findViewById(R.id.couponsitemUP);
			holder.downLayout = (LinearLayout) convertView.findViewById(R.id.couponsitemDown);
			convertView.setTag(holder);
		} else {
			holder = (CouponViewHolder) convertView.getTag();
		}

		// Expanded or collapsed state is kept per coupon in expandedCoupons and reapplied to a
		// recycled row's views on bind, so it stays with the coupon.
		final CouponBean coupon = coupons.get(position);
		holder.couponSn.setText(coupon.bonusSn);
		holder.couponStatus.setText(coupon.status);
		holder.money.setText(coupon.typeMoney);
		holder.couponName.setText(coupon.typeName);
		holder.minAmount.setText(coupon.minGoodsAmount);
		holder.date.setText(coupon.useEndDate);
		// New listeners are made on each bind, tied to this holder and coupon, so a recycled row's
		// clicks act on the coupon it now shows.
		View.OnClickListener expand = new CouponExpandListener(this, holder, coupon);
		View.OnClickListener collapse = new CouponCollapseListener(this, holder, coupon);
		holder.downLayout.setOnClickListener(expand);
		holder.upLayout.setOnClickListener(collapse);
		// Calling onClick directly reapplies the saved state to the views. It also re-adds or
		// removes the coupon, which leaves the set unchanged.
		if (expandedCoupons.contains(coupon)) {
			expand.onClick(holder.downLayout);
		} else {
			collapse.onClick(holder.upLayout);
		}
		return convertView;
	}

	static class CouponViewHolder {
		public TextView couponSn;
		public TextView couponStatus;
		public TextView money;
		public TextView couponName;
		public TextView minAmount;
		public TextView date;
		LinearLayout detailLayout;
		LinearLayout upLayout;
		LinearLayout downLayout;
	}
}
