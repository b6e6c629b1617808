/*
 * Item click listener for MyLack_record that opens ClassificationGoodsCart for the tapped entry,
 * passing that entry's goodsId as the "id" extra.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.Bean.LackGoodsItem;
import cn.ellavo.pdd.page.ClassificationGoodsCart;

class LackItemClickListener implements AdapterView.OnItemClickListener {
	final MyLack_record activity;

	LackItemClickListener(MyLack_record mylack_record) {
		activity = mylack_record;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int i,
			long l) {
		try {
			Intent intent = new Intent();
			// The adapter position indexes activity.items directly. A position past the end of the
			// list throws; the exception is only logged and no screen opens.
			intent.putExtra("id",
					((LackGoodsItem) activity.items.get(i)).goodsId);
			intent.setClass(activity, ClassificationGoodsCart.class);
			activity.startActivity(intent);
		} catch (IndexOutOfBoundsException indexoutofboundsexception) {
			indexoutofboundsexception.printStackTrace();
		}
	}
}
