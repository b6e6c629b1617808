package cn.ellavo.pdd.page.adapter;

import android.view.View;

import cn.ellavo.pdd.page.Bean.CouponBean;

/**
 * Marks the row's coupon collapsed, hides the detail section and up bar and shows the down bar
 * again, undoing CouponExpandListener.
 */
class CouponCollapseListener implements View.OnClickListener {
	final CouponAdapter adapter;
	private final CouponAdapter.CouponViewHolder holder;
	private final CouponBean coupon;

	CouponCollapseListener(final CouponAdapter adapter, final CouponAdapter.CouponViewHolder holder,
			final CouponBean coupon) {
		this.adapter = adapter;
		this.holder = holder;
		this.coupon = coupon;
	}

	@Override
	public void onClick(final View view) {
		adapter.expandedCoupons.remove(coupon);
		holder.detailLayout.setVisibility(View.GONE);
		holder.upLayout.setVisibility(View.GONE);
		holder.downLayout.setVisibility(View.VISIBLE);
	}
}
