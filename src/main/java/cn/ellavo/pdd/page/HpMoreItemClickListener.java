/*
 * Item-click handler for the more-goods grid that opens the goods detail screen with the tapped
 * item's id.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class HpMoreItemClickListener implements AdapterView.OnItemClickListener {
	final HpMoreActivity activity;

    HpMoreItemClickListener(HpMoreActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int whichItem, long id) {
		Intent intent = new Intent();
		// Requires goodsList to be the list behind the grid's adapter.
		intent.putExtra("id", activity.goodsList.get(whichItem).id.toString());
		intent.setClass(activity, ClassificationGoodsCart.class);
		activity.startActivity(intent);
	}
}
