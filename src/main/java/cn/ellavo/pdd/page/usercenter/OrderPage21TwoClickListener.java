/*
 * Opens the order detail screen for a tapped row of the second order list, putting the order's id
 * under goodid and its user name under user_name.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.DistributionOrderRecordFullBean;

class OrderPage21TwoClickListener implements AdapterView.OnItemClickListener{

	final Distribution_order_2_1 orderPage21;

	OrderPage21TwoClickListener (Distribution_order_2_1 page) {
		this.orderPage21 = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes orders1, the list behind listView1's adapter.
		intent.putExtra("goodid", ((DistributionOrderRecordFullBean) orderPage21.orders1.get(position)).orderId);
		intent.putExtra("user_name", ((DistributionOrderRecordFullBean) orderPage21.orders1.get(position)).userName);
		intent.setClass(orderPage21.context, Distribution_orderItem.class);
		orderPage21.startActivity(intent);
	}
}
