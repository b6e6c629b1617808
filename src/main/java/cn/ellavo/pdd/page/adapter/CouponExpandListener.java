package cn.ellavo.pdd.page.adapter;

import android.view.View;

/**
 * Shows the row's detail section and swaps the down bar for the up bar. The adapter field is not
 * read.
 */
class CouponExpandListener implements View.OnClickListener {
	final CouponAdapter adapter;
	private final CouponAdapter.CouponViewHolder holder;

	CouponExpandListener(final CouponAdapter adapter, final CouponAdapter.CouponViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(final View view) {
		holder.detailLayout.setVisibility(View.VISIBLE);
		holder.downLayout.setVisibility(View.GONE);
		holder.upLayout.setVisibility(View.VISIBLE);
	}
}
