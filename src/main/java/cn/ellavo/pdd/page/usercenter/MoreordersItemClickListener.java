/*
 * Opens PaidInfoActivity for a tapped order, passing that order's id from the activity's orders
 * list as the "orderId" extra.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreordersItemClickListener implements AdapterView.OnItemClickListener {
	final MoreordersActivity moreordersActivity;

	MoreordersItemClickListener(MoreordersActivity context) {
		moreordersActivity = context;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			String orderId = moreordersActivity.orders.get(position).orderId;
			Intent intent = new Intent();
			intent.putExtra("orderId", orderId);
			intent.setClass(moreordersActivity, PaidInfoActivity.class);
			moreordersActivity.startActivity(intent);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
}
