/*
 * Opens ClassificationGoodsCart for the tapped new-goods item and puts the item's id in the id
 * extra.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PersonalStoreNewItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalStoreNewActivity newActivity;

	PersonalStoreNewItemClickListener(PersonalStoreNewActivity newActivity) {
		this.newActivity = newActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes ngl, the list that PersonalStoreNewResponseListener builds and hands to
		// the grid's adapter.
		intent.putExtra("id", newActivity.ngl.get(position).id);
		intent.setClass(newActivity.context, ClassificationGoodsCart.class);
		newActivity.startActivity(intent);
	}
}
