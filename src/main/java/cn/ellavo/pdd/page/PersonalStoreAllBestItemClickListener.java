/*
 * Opens ClassificationGoodsCart for the tapped item in the first grid and passes the item's id as
 * the id extra.
 */
package cn.ellavo.pdd.page;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PersonalStoreAllBestItemClickListener implements AdapterView.OnItemClickListener {
	final PersonalStoreAllActivity allActivity;

	PersonalStoreAllBestItemClickListener(PersonalStoreAllActivity allActivity) {
		this.allActivity = allActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		// position indexes gl, which PersonalStoreAllResponseListener fills with at most four
		// entries.
		intent.putExtra("id", allActivity.gl.get(position).id);
		intent.setClass(allActivity.context, ClassificationGoodsCart.class);
		allActivity.startActivity(intent);
	}
}
