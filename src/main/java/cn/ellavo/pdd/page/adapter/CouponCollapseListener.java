package cn.ellavo.pdd.page.adapter;

import android.view.View;

/**
 * Hides the detail section and up bar and shows the down bar again, undoing CouponExpandListener.
 */
class CouponCollapseListener implements View.OnClickListener {
	final CouponAdapter adapter;
	private final CouponAdapter.CouponViewHolder holder;

	CouponCollapseListener(final CouponAdapter adapter, final CouponAdapter.CouponViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(final View view) {
		holder.detailLayout.setVisibility(View.GONE);
		holder.upLayout.setVisibility(View.GONE);
		holder.downLayout.setVisibility(View.VISIBLE);
	}
}
