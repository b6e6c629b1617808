/*
 * Opens ClassificationGoodsCart for the tapped item in the second grid and passes the item's id as
 * the id extra.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PersonalStoreAllNewItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalStoreAllActivity allActivity;

	PersonalStoreAllNewItemClickListener(PersonalStoreAllActivity allActivity) {
		this.allActivity = allActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes el, which PersonalStoreAllResponseListener fills with at most four
		// entries.
		intent.putExtra("id", allActivity.el.get(position).id);
		intent.setClass(allActivity.context, ClassificationGoodsCart.class);
		allActivity.startActivity(intent);
	}
}
