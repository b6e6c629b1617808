/*
 * Opens the order detail screen when a row in the first order list of Distribution_order_2_1 is
 * tapped, handing over that order's id and user name as intent extras.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.DistributionOrderRecordFullBean;

/**
 * 点击事件Class（∪｀-´)⊃━☆ﾟ.*
 * 
 */
class OrderPage21OneClickListener implements AdapterView.OnItemClickListener{

	final Distribution_order_2_1 orderPage21;

	OrderPage21OneClickListener (Distribution_order_2_1 page) {
		this.orderPage21 = page;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position is used as the index into orders0, which backs listView0's adapter; the extra
		// key goodid carries the order id.
		intent.putExtra("goodid", ((DistributionOrderRecordFullBean) orderPage21.orders0.get(position)).orderId);
		intent.putExtra("user_name", ((DistributionOrderRecordFullBean) orderPage21.orders0.get(position)).userName);
		intent.setClass(orderPage21.context, Distribution_orderItem.class);
		orderPage21.startActivity(intent);
	}

}
