/*
 * Opens PaidInfoActivity for a tapped order and passes that order's orderId as the "orderId"
 * extra.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class TobeharvestedItemClickListener implements AdapterView.OnItemClickListener {
	final TobeharvestedActivity activity;
	TobeharvestedItemClickListener(TobeharvestedActivity mainActivity) {
		activity=mainActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		try {
			
			// The list position indexes orders directly. A position beyond its end, such as 10
			// with ten orders, throws IndexOutOfBoundsException, which is caught and logged.
			String orderId = activity.orders.get(position).orderId;
			Intent intent = new Intent();
			intent.putExtra("orderId", orderId);
			intent.setClass(activity, PaidInfoActivity.class);
			activity.startActivity(intent);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
	
}
