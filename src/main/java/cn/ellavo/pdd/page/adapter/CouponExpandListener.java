package cn.ellavo.pdd.page.adapter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.CouponBean;

/**
 * Marks the row's coupon expanded, shows its detail section and swaps the down bar for the up
 * bar.
 */
class CouponExpandListener implements View.OnClickListener {
	final CouponAdapter adapter;
	private final CouponAdapter.CouponViewHolder holder;
	private final CouponBean coupon;

	CouponExpandListener(final CouponAdapter adapter, final CouponAdapter.CouponViewHolder holder,
			final CouponBean coupon) {
		this.adapter = adapter;
		this.holder = holder;
		this.coupon = coupon;
	}

	@Override
	public void onClick(final View view) {
		adapter.expandedCoupons.add(coupon);
		holder.detailLayout.setVisibility(View.VISIBLE);
		holder.downLayout.setVisibility(View.GONE);
		holder.upLayout.setVisibility(View.VISIBLE);
	}
}
