/*
 * Depends on activity.items holding the same list, in the same order, that the adapter shows,
 * because position indexes straight into it.
 */
package cn.ellavo.pdd.page.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ellavo.pdd.page.ClassificationGoodsCart;

/**
 * Opens the goods screen for a tapped favourite, passing its goods id (held in total) as "id".
 */
class CollectionItemClickListener implements AdapterView.OnItemClickListener {
	final CollectionActivity activity;

	CollectionItemClickListener(CollectionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// items is read at tap time, so any code that replaces the list must also replace the
		// adapter, or a position would point at other goods.
		intent.putExtra("id", activity.items.get(position).total);
		intent.setClass(activity, ClassificationGoodsCart.class);
		activity.startActivity(intent);
	}
}
