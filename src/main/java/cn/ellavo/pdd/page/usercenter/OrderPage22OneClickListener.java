/*
 * Opens the order detail screen when a row of the first list on Distribution_order_2_2 is tapped,
 * with the order's id and user name as extras.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.DistributionOrderRecordShortBean;

/**
 * 点击事件Class（∪｀-´)⊃━☆ﾟ.*
 * 
 */
class OrderPage22OneClickListener implements AdapterView.OnItemClickListener{

	final Distribution_order_2_2 orderPage22;

	OrderPage22OneClickListener (Distribution_order_2_2 page) {
		this.orderPage22 = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position is an index into orders1, the list OrderPage22ResponseListener gives to
		// orderList1's adapter; goodid carries the order id.
		intent.putExtra("goodid", ((DistributionOrderRecordShortBean) orderPage22.orders1.get(position)).orderId);
		intent.putExtra("user_name", ((DistributionOrderRecordShortBean) orderPage22.orders1.get(position)).userName);
		intent.setClass(orderPage22.context, Distribution_orderItem.class);
		orderPage22.startActivity(intent);
	}
}
